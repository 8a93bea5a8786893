package com.bitmovin.player.core.media

import androidx.media3.exoplayer.drm.OfflineLicenseHelper

/**
 * Utility helper for working with an [OfflineLicenseHelper] that ensures the instance is released after usage.
 */
internal object OfflineLicenseHelperUtil {

    /**
     * The helper is released in the finally block, so it is released even when the block throws;
     * it must not be used after this returns.
     */
    fun <T> useOfflineLicenseHelper(offlineLicenseHelper: OfflineLicenseHelper, block: (OfflineLicenseHelper) -> T): T {
        return try {
            block(offlineLicenseHelper)
        } finally {
            offlineLicenseHelper.release()
        }
    }
}
