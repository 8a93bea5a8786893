/*
 * Source-level coroutine scope, created as a sub-scope named "Source" under a
 * CoroutineScopeProvider such as PlaybackSessionScope. It exposes the sub-scope's context and
 * dispatchers and serves as the ScopeProvider that SourceAudioQualityTracker takes.
 */
package com.bitmovin.player.core.scope

import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.DispatcherProvider
import com.bitmovin.player.base.internal.util.createSubScope
import kotlin.coroutines.CoroutineContext

internal class SourceScope(
    parentCoroutineScope: CoroutineScopeProvider
): ScopeProvider, BitmovinCoroutineScope {
    private val scope = createSubScope(parentCoroutineScope, "Source")

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override val dispatchers: DispatcherProvider
        get() = scope.dispatchers
}
