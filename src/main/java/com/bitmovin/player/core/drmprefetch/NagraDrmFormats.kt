/*
 * Holds one Format whose only DRM data is a single scheme entry for the Nagra Connect UUID with
 * empty init bytes, which gives a session manager a Nagra scheme to acquire a session for.
 */
package com.bitmovin.player.core.drmprefetch

import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import com.bitmovin.player.api.drm.NagraConnectConfig

/**
 * Dummy format used to prefetch Nagra DRM licenses.
 */
internal object NagraDrmFormats {

    val format: Format = Format.Builder()
        .setDrmInitData(
            DrmInitData(
                listOf(
                    DrmInitData.SchemeData(
                        NagraConnectConfig.UUID,
                        "video/mp4",
                        ByteArray(0),
                    ),
                ),
            ),
        )
        .build()
}
