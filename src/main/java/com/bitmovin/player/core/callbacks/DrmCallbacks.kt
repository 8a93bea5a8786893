/*
 * Bundles the DRM callbacks so they can travel in an Android Parcel. Writing and reading both
 * delegate to the Widevine callbacks, so the parcel holds only that payload and must be read back
 * in the same position.
 */
package com.bitmovin.player.core.callbacks

import android.os.Parcel
import android.os.Parcelable

internal data class DrmCallbacks(
    val widevine: WidevineCallbacks,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        widevine.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrmCallbacks> = object : Parcelable.Creator<DrmCallbacks> {
            // Reads the Widevine data straight from the current parcel position, mirroring the
            // single write in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = DrmCallbacks(
                widevine = WidevineCallbacks.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<DrmCallbacks?>(size)
        }
    }
}
