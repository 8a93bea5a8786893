/*
 * Builds the bandwidth meters the player uses and wraps each in a TransferTrackingBandwidthMeter
 * whose meter and transfer listener are the same built instance. createDefaultBandwidthMeter
 * configures a Media3 DefaultBandwidthMeter and swaps negative or missing inputs for fallbacks.
 * createExperimentalBandwidthMeter assembles an ExperimentalBandwidthMeter from a
 * time-to-first-byte estimator and a combined parallel-sample estimator, whose statistic comes
 * from createBandwidthStatistic. Builders are parameters with defaults so callers can inject their
 * own.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.experimental.BandwidthStatistic
import androidx.media3.exoplayer.upstream.experimental.CombinedParallelSampleBandwidthEstimator
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter
import androidx.media3.exoplayer.upstream.experimental.ExponentialWeightedAverageStatistic
import androidx.media3.exoplayer.upstream.experimental.ExponentialWeightedAverageTimeToFirstByteEstimator
import androidx.media3.exoplayer.upstream.experimental.SlidingPercentileBandwidthStatistic
import com.bitmovin.player.api.BandwidthEstimationMode
import com.bitmovin.player.api.BandwidthMeterType

/**
 * Sliding window weight used when the caller passes a negative value.
 */
private const val DEFAULT_SLIDING_WINDOW_MAX_WEIGHT = 2000
/**
 * Initial estimate used when none is given or the given one is negative; Media3 reads initial
 * bitrate estimates in bits per second.
 */
private const val DEFAULT_BANDWIDTH_ESTIMATE = 1_000_000L

internal fun createDefaultBandwidthMeter(
    context: Context,
    bitrateEstimate: Long?,
    slidingWindowMaxWeight: Int,
    builder: DefaultBandwidthMeter.Builder = DefaultBandwidthMeter.Builder(context),
): TransferTrackingBandwidthMeter {
    // A negative weight maps to null and the elvis then supplies 2000, while zero and positive
    // values pass through unchanged: -1 becomes 2000, 500 stays 500.
    val defaultBandwidthMeter = builder.setSlidingWindowMaxWeight(
        (if (slidingWindowMaxWeight < 0) null else slidingWindowMaxWeight) ?: DEFAULT_SLIDING_WINDOW_MAX_WEIGHT,
    )
    // A null or negative estimate falls back to 1_000_000 and zero is kept: -5 becomes 1_000_000,
    // 0 stays 0. Reset on network type change is turned off, so the running estimate survives a
    // change of connectivity type.
    val defaultBandwidthMeter2 = (
        if (bitrateEstimate == null || bitrateEstimate < 0L) {
            DEFAULT_BANDWIDTH_ESTIMATE
        } else {
            bitrateEstimate
        }
        )
        .let(defaultBandwidthMeter::setInitialBitrateEstimate)
        .setResetOnNetworkTypeChange(false)
        .build()

    // One DefaultBandwidthMeter fills both roles, so transfer events sent to the wrapper feed the
    // same estimate it reports.
    return TransferTrackingBandwidthMeter(defaultBandwidthMeter2, defaultBandwidthMeter2)
}

internal fun createExperimentalBandwidthMeter(
    context: Context,
    bitrateEstimate: Long?,
    config: BandwidthMeterType.Experimental,
    bandwidthMeterBuilder: ExperimentalBandwidthMeter.Builder = ExperimentalBandwidthMeter.Builder(context),
    bandwidthEstimatorBuilder: CombinedParallelSampleBandwidthEstimator.Builder =
        CombinedParallelSampleBandwidthEstimator.Builder(),
): TransferTrackingBandwidthMeter {
    // Unlike the default path, a null estimate leaves the builder's own initial value in place and
    // negative estimates are not filtered.
    return bandwidthMeterBuilder
        .setTimeToFirstByteEstimator(ExponentialWeightedAverageTimeToFirstByteEstimator())
        .setBandwidthEstimator(
            bandwidthEstimatorBuilder
                .setBandwidthStatistic(createBandwidthStatistic(config))
                .setMinBytesTransferred(config.minBytesTransferred)
                .build(),
        )
        .apply {
            bitrateEstimate?.let { setInitialBitrateEstimate(it) }
        }
        .build()
        // This is in order to propagate [usePreloadHintsForBandwidthEstimation] to [ExperimentalBandwidthMeter].
        .also { it.bitmovinAllTransfersAreAtFullNetworkSpeedFromFirstByte = config.usePreloadHintsForBandwidthEstimation }
        .let {
            // The built meter is both the estimate source and the transfer listener, so reported
            // transfers update the estimate it returns.
            TransferTrackingBandwidthMeter(bandwidthMeter = it, transferListener = it)
        }
}

/**
 * The exhaustive when covers both estimation modes: a smoothing factor goes to the
 * weighted-average builder, and maxSampleCount then percentile go to the sliding-percentile
 * builder in that order. Both builders default to the Media3 constructors and can be replaced.
 */
internal fun createBandwidthStatistic(
    config: BandwidthMeterType.Experimental,
    exponentialWeightedAverageStatisticBuilder: (smoothingFactor: Double) -> BandwidthStatistic = ::ExponentialWeightedAverageStatistic,
    slidingPercentileBandwidthStatisticBuilder: (
        maxTransfers: Int,
        percentile: Double,
    ) -> BandwidthStatistic = ::SlidingPercentileBandwidthStatistic,
): BandwidthStatistic = when (val bandwidthEstimationMode = config.bandwidthEstimationMode) {
    is BandwidthEstimationMode.ExponentialWeightedAverage -> exponentialWeightedAverageStatisticBuilder(
        bandwidthEstimationMode.smoothingFactor,
    )
    is BandwidthEstimationMode.SlidingPercentile -> slidingPercentileBandwidthStatisticBuilder(
        bandwidthEstimationMode.maxSampleCount,
        bandwidthEstimationMode.percentile,
    )
}
