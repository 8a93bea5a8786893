/*
 * Bundles a nullable resource identifier callback with the DRM callbacks for Android parceling.
 * writeToParcel puts the identifier first, as a tagged Parcelable that may be null, and then the
 * DRM data inline. createFromParcel reads them back in exactly that order, so any new field must
 * be added at the same spot on both sides.
 */
package com.bitmovin.player.core.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.ResourceIdentifierCallback

internal data class OfflineContentCallbacks(
    val resourceIdentifierCallback: ResourceIdentifierCallback?,
    val drmCallbacks: DrmCallbacks,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A null callback is still written as a marker, so the read side gets null back and the
        // DRM data stays aligned.
        dest.writeParcelable(resourceIdentifierCallback, flags)
        drmCallbacks.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineContentCallbacks> =
            object : Parcelable.Creator<OfflineContentCallbacks> {
                override fun createFromParcel(parcel: Parcel) = OfflineContentCallbacks(
                    resourceIdentifierCallback = parcel.readParcelable(OfflineContentCallbacks::class.java.classLoader),
                    drmCallbacks = DrmCallbacks.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<OfflineContentCallbacks?>(size)
            }
    }
}
