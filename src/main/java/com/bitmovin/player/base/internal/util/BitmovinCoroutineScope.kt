package com.bitmovin.player.base.internal.util

import com.bitmovin.player.base.internal.scope.CoroutineScopeImpl
import com.bitmovin.player.base.internal.scope.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope that provides utilities to create further scopes,
 * see [createDefaultScope], [createIoScope], [createMainScope] and [createSubScope].
 */
interface BitmovinCoroutineScope : CoroutineScope {

    val dispatchers: DispatcherProvider

    companion object {

        /**
         * Creates a root scope with no parent job, so cancelling it is the only way to stop
         * coroutines launched from it and its sub-scopes.
         */
        fun create(name: String = "root_scope_provider"): BitmovinCoroutineScope =
            CoroutineScopeImpl(
                name = name,
                job = null,
                dispatchers = DefaultDispatcherProvider(),
            )
    }
}
