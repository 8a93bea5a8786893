/*
 * Extension functions derive child scopes from a BitmovinCoroutineScope, each building a
 * CoroutineScopeImpl that takes this scope's job as its parent job and passes on the same
 * dispatcher provider.
 */
@file:JvmName("BitmovinCoroutineScopeKt")

package com.bitmovin.player.base.internal.util

import com.bitmovin.player.base.internal.scope.CoroutineScopeImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Without a name, the dispatcher's toString() becomes the scope name.
 */
private fun BitmovinCoroutineScope.createScope(
    name: String?,
    dispatcher: CoroutineDispatcher
): BitmovinCoroutineScope {
    return CoroutineScopeImpl(
        name = name ?: dispatcher.toString(),
        job = coroutineContext.job,
        dispatchers = dispatchers,
        dispatcher = dispatcher,
    )
}

fun BitmovinCoroutineScope.createDefaultScope(name: String? = null): CoroutineScope {
    return createScope(name, dispatchers.default)
}

fun BitmovinCoroutineScope.createIoScope(name: String? = null): CoroutineScope {
    return createScope(name, dispatchers.io)
}

fun BitmovinCoroutineScope.createMainScope(name: String? = null): CoroutineScope {
    return createScope(name, dispatchers.main)
}

/**
 * Create a sub-scope of this scope.
 *
 * @param name The name of this scope.
 */
fun BitmovinCoroutineScope.createSubScope(name: String): BitmovinCoroutineScope {
    // No dispatcher is passed here, so CoroutineScopeImpl's default applies.
    return CoroutineScopeImpl(
        name = name,
        job = coroutineContext.job,
        dispatchers = dispatchers,
    )
}
