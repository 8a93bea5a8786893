/*
 * Forwards offline error events from an event emitter to a content manager listener, together with
 * the source config given at registration. DRM-related offline codes are reported as source errors
 * with the matching source code. Every other code stays an offline error event with the same code,
 * message and data.
 */
package com.bitmovin.player.core.offline3

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.OfflineErrorEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.event.EventEmitter

private fun OfflineEvent.Error.toErrorEvent(): ErrorEvent {
    // The code is read once into a local, so the when compares a single value.
    val code = code
    return when (code) {
        // The message and data are carried over unchanged; only the error kind and the code
        // change.
        OfflineErrorCode.DrmGeneral -> SourceEvent.Error(SourceErrorCode.DrmGeneral, message, data)
        OfflineErrorCode.DrmUnsupported -> SourceEvent.Error(SourceErrorCode.DrmUnsupported, message, data)
        else -> OfflineErrorEvent(
            this.code,
            this.message,
            this.data
        )
    }
}

private fun notifyError(
    listener: OfflineContentManagerListener,
    config: SourceConfig,
    it: OfflineEvent.Error
) {
    listener.onError(config, it.toErrorEvent())
}

internal fun EventEmitter.registerErrorListener(
    sourceConfig: SourceConfig,
    listener: OfflineContentManagerListener
) {
    // The source config is captured when the handler is registered, so the listener receives that
    // config with every error.
    on(OfflineEvent.Error::class) { notifyError(listener, sourceConfig, it) }
}
