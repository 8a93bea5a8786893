/*
 * Caches one lifecycle delegate per PlayerView, creating it on first access.
 */
@file:JvmName("PlayerViewLifecycleDelegateKt")

package at.orf.videoplayer.core

import at.orf.videoplayer.util.LifecycleDelegate

import com.bitmovin.player.PlayerView

import java.util.WeakHashMap

/**
 * Weak keys let a discarded view and its cached delegate be collected together.
 */
private val lifecycleDelegateMap = WeakHashMap<PlayerView, LifecycleDelegate>()

internal val PlayerView.lifecycleDelegate: LifecycleDelegate
    get() = lifecycleDelegateMap.getOrPut(this) { PlayerViewLifecycleDelegate(this) }
