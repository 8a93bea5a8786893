package com.bitmovin.player.api.live

import android.os.Parcel
import android.os.Parcelable

/**
 * playbackRate has no default, so every caller must choose one, for example 1.2 or 0.95.
 */
data class TargetSynchronizationConfig(

    /**
     * When the currentTimeMs deviates from the targetLatency for more seconds than the value set here,
     * the player is seeked so that the currentTimeMs is targetLatency.
     */
    var seekThreshold: Double = DEFAULT_SEEK_THRESHOLD,


    /**
     * Playback rate used while synchronizing to the target latency
     */
    var playbackRate: Float): Parcelable {


    companion object {

        /**
         * Default playback rate for catch up
         */
        const val DEFAULT_PLAYBACK_RATE_CATCHUP: Float = 1.2f

        /**
         * Default playback rate for fallback
         */
        const val DEFAULT_PLAYBACK_RATE_FALLBACK: Float = 0.95f

        /**
         * Default seek threshold
         */
        const val DEFAULT_SEEK_THRESHOLD: Double = Double.POSITIVE_INFINITY

        @JvmField
        val CREATOR: Parcelable.Creator<TargetSynchronizationConfig> = object :
            Parcelable.Creator<TargetSynchronizationConfig> {
            // Constructor arguments are positional, so the read order must stay double then float
            // as written.
            override fun createFromParcel(parcel: Parcel): TargetSynchronizationConfig {
                return TargetSynchronizationConfig(
                    parcel.readDouble(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<TargetSynchronizationConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel: seekThreshold as double, then playbackRate as
     * float.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(seekThreshold)
        dest.writeFloat(playbackRate)
    }
}
