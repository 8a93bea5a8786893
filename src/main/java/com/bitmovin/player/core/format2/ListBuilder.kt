package com.bitmovin.player.core.format2

import androidx.media3.common.util.Consumer

/**
 * Builds a read-only list from the elements handed to the consumer passed to [block].
 */
@Suppress("ObjectLiteralToLambda")
internal fun <T> buildList(
    block: (Consumer<T>) -> Unit,
): List<T> = kotlin.collections.buildList<T> {
    // Each accepted value is appended in call order; the list is frozen once block returns.
    block(object : Consumer<T> {
        override fun accept(value: T & Any) {
            add(value)
        }
    })
}
