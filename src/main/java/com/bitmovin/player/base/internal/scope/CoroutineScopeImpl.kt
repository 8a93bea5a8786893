/*
 * Builds a named coroutine scope whose context combines a coroutine name, a dispatcher (by default
 * the provider's main dispatcher), a failure handler and a supervisor job. Failures of child
 * coroutines reach the handler, which rethrows them.
 */
package com.bitmovin.player.base.internal.scope

import com.bitmovin.player.base.internal.util.BitmovinCoroutineScope
import com.bitmovin.player.base.internal.util.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class CoroutineScopeImpl(
    name: String,
    job: Job? = null,
    override val dispatchers: DispatcherProvider = DefaultDispatcherProvider(),
    dispatcher: CoroutineDispatcher = dispatchers.main,
) : BitmovinCoroutineScope {
    private val exceptionHandler = ChildFailureHandler(name)

    /**
     * SupervisorJob(job) makes the scope a child of job when one is given, so cancelling that job
     * cancels the scope, while one failing child does not cancel its siblings.
     */
    override val coroutineContext =
        CoroutineName(name) +
            dispatcher +
            exceptionHandler +
            SupervisorJob(job)

    // Rethrows failures of child coroutines, tagging non-cancellation failures with the scope name.
    private class ChildFailureHandler(private val name: String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is rethrown unchanged, without the scope-name marker.
            if (exception is CancellationException) {
                throw exception
            }
            // The suppressed exception shows the scope name in the stack trace.
            exception.addSuppressed(IllegalStateException("Child of scope $name failed"))
            throw(exception)
        }
    }
}
