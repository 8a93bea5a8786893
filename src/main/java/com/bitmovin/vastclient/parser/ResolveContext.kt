/*
 * Supplies the next inline ad by draining an AdSource under a timeout, and reports each failed
 * wrapper through trackError along the way.
 */
package com.bitmovin.vastclient.parser

import com.bitmovin.vastclient.coroutines.withTimeoutResult
import com.bitmovin.vastclient.internal.AdBuffet
import com.bitmovin.vastclient.internal.deficiency.VastError
import kotlin.time.Duration

internal class ResolveContext(
    private val iterator: AdSource,
    private val trackError: suspend (VastError, List<String>) -> Unit,
    private val timeout: Duration,
) : AdBuffet {

    override suspend fun next(): ResolveResult.InlineResult? {
        val resolved = withTimeoutResult(timeout) { resolveAll() }
        // If the timed run yields no value, a WrapperErrorTimeout is tracked with an empty list
        // and null is returned, the same result as an exhausted source.
        return resolved.getOrElse {
            trackError(VastError.WrapperErrorTimeout, emptyList())
            null
        }
    }

    // Tracks each failed wrapper and keeps going until an inline result is found or the source is exhausted.
    private suspend fun resolveAll(): ResolveResult.InlineResult? {
        var result = iterator.next()
        while (result != null) {
            // Only an inline result stops the loop, and it passes through ResultCollector.collect
            // before it is returned.
            when (result) {
                is ResolveResult.InlineResult -> return ResultCollector.collect(result)
                is ResolveResult.WrapperFailure -> trackError(result.error, WaterfallExecutor.errorList(result))
            }
            result = iterator.next()
        }
        return null
    }
}
