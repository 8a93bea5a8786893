package com.bitmovin.player.api.live

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable live settings; catchup and fallback share one type but default to different playback
 * rates.
 */
data class SourceLiveConfig(

    /**
     * The target offset for the live edge. Not set by default.
     * If set the player tries to keep the current playback position this duration behind the live
     * edge. This behaviour is termed "catchup" in this documentation.
     */
    var targetLatency: Double? = null,

    /**
     * Catch up configuration. Catchup adjusts real-time playback rate and seeks to the target
     * latency. Both parameters can be changed independently.
     */
    var catchupConfig: TargetSynchronizationConfig = TargetSynchronizationConfig(
        playbackRate = TargetSynchronizationConfig.DEFAULT_PLAYBACK_RATE_CATCHUP
    ),

    /**
     * Fallback configuration. Fallback adjusts real-time playback rate and seeks to the target
     * latency. Both parameters can be changed independently.
     */
    var fallbackConfig: TargetSynchronizationConfig = TargetSynchronizationConfig(
        playbackRate = TargetSynchronizationConfig.DEFAULT_PLAYBACK_RATE_FALLBACK
    ),

    /**
     * The minimum DVR window of this source. Measured from the live edge backwards. Thus given as
     * a negative value.
     */
    var minTimeShiftBufferDepth: Double = DEFAULT_MIN_TIME_SHIFT_BUFFER_DEPTH,

) : Parcelable {

    companion object {

        /**
         * Minimum DVR window in sec
         */
        const val DEFAULT_MIN_TIME_SHIFT_BUFFER_DEPTH = -40.0

        @JvmField
        val CREATOR: Parcelable.Creator<SourceLiveConfig> = object : Parcelable.Creator<SourceLiveConfig> {
            override fun createFromParcel(parcel: Parcel): SourceLiveConfig {
                // Fields are read in exactly the order writeToParcel writes them; reordering
                // either side shifts every later field.
                return SourceLiveConfig(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    TargetSynchronizationConfig.CREATOR.createFromParcel(parcel),
                    TargetSynchronizationConfig.CREATOR.createFromParcel(parcel),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<SourceLiveConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null or 1 followed by the double, so createFromParcel knows whether a value
        // is present.
        if (targetLatency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(targetLatency!!)
        }

        // Each nested config writes a double then a float inline; catchup must precede fallback to
        // match the read order.
        catchupConfig.writeToParcel(dest, flags)
        fallbackConfig.writeToParcel(dest, flags)

        // Written last, matching the final read in createFromParcel.
        dest.writeDouble(minTimeShiftBufferDepth)
    }
}
