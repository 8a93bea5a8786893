/*
 * Returns a GL VR renderer from GlVrRendererFactory, under a fixed Java class name.
 */
@file:JvmName("GlVrRendererKt")

package com.bitmovin.player.core.internal.vr

import com.bitmovin.player.core.vr.GlVrRendererFactory

internal fun createDefaultGlRenderer(): GlVrRenderer {
    return GlVrRendererFactory.create()
}
