/*
 * Decides whether two download states describe the same download by comparing only their offline
 * content and track identifier; any other properties are ignored.
 */
package com.bitmovin.player.core.offline3

import com.bitmovin.player.offline.service.BitmovinDownloadState

internal object DownloadStateMatcher {

    @JvmStatic
    fun BitmovinDownloadState.isSameDownload(other: BitmovinDownloadState) =
        offlineContent == other.offlineContent &&
                trackIdentifier == other.trackIdentifier
}
