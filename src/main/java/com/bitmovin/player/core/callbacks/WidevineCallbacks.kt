/*
 * Holds the two optional Widevine prepare callbacks and makes them Parcelable so they can be
 * stored with offline content. Equality and hash code compare only the two callbacks. The parcel
 * holds the message callback and then the license callback, and createFromParcel reads them back
 * in that same order.
 */
package com.bitmovin.player.core.callbacks

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.drm.PrepareLicenseCallback
import com.bitmovin.player.api.drm.PrepareMessageCallback
import com.bitmovin.player.core.media.ParcelSerializer

internal class WidevineCallbacks(
    val messageCallback: PrepareMessageCallback?,
    val licenseCallback: PrepareLicenseCallback?,
): Parcelable {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is WidevineCallbacks -> return false
            messageCallback != other.messageCallback -> return false
            licenseCallback != other.licenseCallback -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null callback hashes to 0 through Kotlin's nullable hashCode, so a holder with both
        // callbacks null hashes to 0.
        var result = messageCallback.hashCode()
        result = 31 * result + licenseCallback.hashCode()
        return result
    }

    override fun toString(): String {
        return "WidevineCallbacks(prepareMessageCallback=$messageCallback, prepareLicenseCallback=$licenseCallback)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(ParcelSerializer) {
            messageCallback.write(dest, flags)
            licenseCallback.write(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WidevineCallbacks> {
        /**
         * The reads must follow the write order in writeToParcel, and each cast assumes the
         * parcelled object is the matching callback type.
         */
        override fun createFromParcel(parcel: Parcel): WidevineCallbacks =
            WidevineCallbacks(
                ParcelSerializer.create(parcel) as PrepareMessageCallback?,
                ParcelSerializer.create(parcel) as PrepareLicenseCallback?
            )

        override fun newArray(size: Int): Array<WidevineCallbacks?> = arrayOfNulls(size)
    }
}
