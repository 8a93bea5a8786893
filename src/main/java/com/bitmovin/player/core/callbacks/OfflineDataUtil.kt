/*
 * Returns the given byte array as is, with no check or copy.
 */
package com.bitmovin.player.core.callbacks

internal object OfflineDataUtil {

    fun requireData(data: ByteArray): ByteArray {
        return data
    }
}
