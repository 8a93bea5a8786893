package com.bitmovin.player.core.datasource

import android.os.Handler
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter

/**
 * A [BandwidthMeter] that forwards [TransferListener] events to [transferListener]
 * and all other calls to [bandwidthMeter].
 */
class TransferTrackingBandwidthMeter(
    private val bandwidthMeter: BandwidthMeter,
    private val transferListener: TransferListener,
) : BandwidthMeter by bandwidthMeter, TransferListener by transferListener
