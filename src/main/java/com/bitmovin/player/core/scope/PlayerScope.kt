/*
 * Player-level coroutine scope, created as a sub-scope named "Player" of a BitmovinCoroutineScope.
 * Its context and dispatchers are read from that sub-scope on every access, and it serves as the
 * CoroutineScopeProvider2 that PlaybackSessionScope needs.
 */
package com.bitmovin.player.core.scope

import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.DispatcherProvider
import com.bitmovin.player.base.internal.util.createSubScope
import kotlin.coroutines.CoroutineContext

internal class PlayerScope(
    parentCoroutineScope: BitmovinCoroutineScope
): CoroutineScopeProvider2, BitmovinCoroutineScope {
    private val scope = createSubScope(parentCoroutineScope, "Player")

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override val dispatchers: DispatcherProvider
        get() = scope.dispatchers
}
