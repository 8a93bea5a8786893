/*
 * Coroutine scope for a playback session, created as a sub-scope named "PlaybackSession" of the
 * player-level CoroutineScopeProvider2. It exposes that sub-scope's context and dispatchers
 * through getters, and SourceScope takes it as its CoroutineScopeProvider parent.
 */
package com.bitmovin.player.core.scope

import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.DispatcherProvider
import com.bitmovin.player.base.internal.util.createSubScope
import kotlin.coroutines.CoroutineContext

internal class PlaybackSessionScope(
    parentCoroutineScope: CoroutineScopeProvider2
): CoroutineScopeProvider, BitmovinCoroutineScope {
    private val scope = createSubScope(parentCoroutineScope, "PlaybackSession")

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override val dispatchers: DispatcherProvider
        get() = scope.dispatchers
}
