package com.bitmovin.player.core.source2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.datasource.MetricsHttpDataSource
import com.bitmovin.player.core.event.PlayerEventEmitter
import com.bitmovin.player.core.event.SourceEventEmitter
import com.bitmovin.player.core.media.TimeConverter

// Emits a SourceEvent.DownloadFinished for every finished request
fun sourceDownloadFinishedCallback(eventEmitter: SourceEventEmitter) =
    MetricsHttpDataSource.Listener { _, metrics ->
        eventEmitter.emit(
            SourceEvent.DownloadFinished(
                metrics.type,
                metrics.url,
                metrics.responseUrl?.takeIf { it != metrics.url },
                TimeConverter.toSeconds(metrics.loadDuration),
                metrics.responseCode,
                metrics.bytesLoaded,
                metrics.isSuccessful,
            ),
        )
    }

// Emits a PlayerEvent.DownloadFinished for every finished request
fun playerDownloadFinishedCallback(eventEmitter: PlayerEventEmitter) =
    MetricsHttpDataSource.Listener { _, metrics ->
        eventEmitter.emit(
            PlayerEvent.DownloadFinished(
                metrics.type,
                metrics.url,
                metrics.responseUrl?.takeIf { it != metrics.url },
                TimeConverter.toSeconds(metrics.loadDuration),
                metrics.responseCode,
                metrics.bytesLoaded,
                metrics.isSuccessful,
            ),
        )
    }
