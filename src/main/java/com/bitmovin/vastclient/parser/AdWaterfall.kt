package com.bitmovin.vastclient.parser

import com.bitmovin.vastclient.internal.model.Ad
import com.bitmovin.vastclient.internal.model.InLine
import com.bitmovin.vastclient.internal.model.Wrapper
import com.bitmovin.vastclient.internal.util.Err
import com.bitmovin.vastclient.internal.util.Ok

/**
 * Lazily resolves a sequence of VAST ads into [ResolveResult]s, one per call to [next].
 *
 * Inline ads are returned immediately.
 * Wrapper ads are resolved through the [WrapperResolver]; their child ads are queued in front of
 * the remaining ads.
 *
 * Child ads that carry a sequence are all followed, in sequence order. If none carries a
 * sequence, only the first child ad is followed.
 *
 * @param ads       Top-level ads extracted from the parsed VAST document.
 * @param maxHops   Maximum wrapper-chain depth passed to the resolver (default 5).
 * @param resolver  The [WrapperResolver] that fetches and parses ads from a wrapper URL.
 */
internal class AdWaterfall(
    ads: List<Ad>,
    private val maxHops: Int = 5,
    private val resolver: WrapperResolver
) : AdSource2 {

    /**
     * Top-level ads start in the order given by AdSequenceComparator, so sequenced ads are served
     * in sequence order before the rest.
     */
    private val pendingQueue = ArrayDeque<QueuedAd>().apply {
        ads.sortedWith(AdSequenceComparator()).forEach { ad ->
            add(QueuedAd(ad))
        }
    }

    override suspend fun next(): ResolveResult? {
        val p = pendingQueue.removeFirstOrNull() ?: return null
        // A wrapper resolved without error yields no result of its own, so the call moves on to
        // the next queued entry, which is its first child if it had any.
        return resolveAd(p) ?: next()
    }

    private suspend fun resolveAd(p: QueuedAd): ResolveResult? {
        return when (val ad = p.ad) {
            is InLine -> ResolveResult.InlineResult(ad, p.chain)
            is Wrapper -> resolveWrapper(ad, p.chain)
        }
    }

    /**
     * A failed resolve is returned as a WrapperFailure carrying the chain above the wrapper; that
     * wrapper is not added to the chain.
     */
    private suspend fun resolveWrapper(wrapper: Wrapper, chain: List<Wrapper>): ResolveResult? {
        return when (val result = resolver.resolve(wrapper, maxHops, chain)) {
            is Ok -> {
                val childrenWithSequence = result.value
                    .partition { it.sequence != null }

                // Children get the chain plus this wrapper, so each InlineResult lists every
                // wrapper between it and the top level, outermost first.
                val chainForChildren = chain + wrapper
                // Sequenced children are followed in sequence order; without any, only the first
                // child is followed, and an empty list enqueues nothing.
                val children = childrenWithSequence.first
                    .sortedWith(WrapperSequenceComparator())
                    .ifEmpty { childrenWithSequence.second.take(1) }

                // Enqueue children at the front of the queue, preserving their order.
                for (child in children.reversed()) {
                    pendingQueue.addFirst(
                        QueuedAd(
                            ad = child,
                            chain = chainForChildren
                        )
                    )
                }
                // Returning null here makes next() continue with the children just placed at the
                // front.
                null
            }
            is Err -> ResolveResult.WrapperFailure(result.error, wrapper, chain)
        }
    }
}
