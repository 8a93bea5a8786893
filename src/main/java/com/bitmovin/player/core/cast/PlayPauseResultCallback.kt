/*
 * Restores a play or pause state on the remote client after a queued media request completes. It
 * chooses between the two by the flag captured when the request was made.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

internal class PlayPauseResultCallback(
    private val playingOrBuffering: Boolean,
    private val client: RemoteMediaClient
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    /**
     * The result's status is not inspected; play or pause is sent whether the request succeeded or
     * failed.
     */
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        when {
            playingOrBuffering -> client.play()
            else -> client.pause()
        }
    }
}
