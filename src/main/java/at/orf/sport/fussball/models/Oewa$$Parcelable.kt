/*
 * Converts an Oewa to and from an Android Parcel for Parceler. The wrapper's writeToParcel and
 * CREATOR call the companion write and read, each with a fresh IdentityCollection. An instance
 * already seen in that collection is written as its id only. A new one is written as its id
 * followed by its five properties, which read restores in the same order.
 */
package at.orf.sport.fussball.models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Oewa$$Parcelable`(private val oewa : Oewa) : Parcelable, ParcelWrapper<Oewa> {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(oewa, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): Oewa {
        return oewa
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`Oewa$$Parcelable`> = object: Parcelable.Creator<`Oewa$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Oewa$$Parcelable` {
                return `Oewa$$Parcelable`(read(parcel, IdentityCollection()))
            }
            override fun newArray(i : Int): Array<`Oewa$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic fun write(oewa: Oewa, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // -1 means unseen, and a known id alone lets read return the instance it already
            // built.
            val identity = collection.getKey(oewa)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                val itemId = collection.put(oewa)
                parcel.writeInt(itemId)
                // Field order here must match read exactly; booleans go as 1 or 0, and read treats
                // only 1 as true.
                parcel.writeInt(if (oewa.forceCustomConsentUsage) 1 else 0)
                parcel.writeString(oewa.offerId)
                parcel.writeString(oewa.baseContentPath)
                parcel.writeInt(if (oewa.isEnabled) 1 else 0)
                parcel.writeString(oewa.iombSessionBaseUrl)
            }
        }

        @JvmStatic fun read(parcel: Parcel, collection: IdentityCollection): Oewa {
            val oewaParcelId = parcel.readInt()
            if (collection.containsKey(oewaParcelId)) {
                if (collection.isReserved(oewaParcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection[oewaParcelId] as Oewa
            } else {
                val oewaMatch = Oewa()
                // Reserving a slot before the fields are read marks this instance as under
                // construction, so a loop back to it fails at the reserved check instead of
                // recursing.
                val oewaKey = collection.reserve()
                collection.put(oewaKey, oewaMatch)
                oewaMatch.forceCustomConsentUsage = parcel.readInt() == 1
                // If a null string was written, readString gives null, and the !! throws rather
                // than storing it in the non-null property.
                oewaMatch.offerId = parcel.readString()!!
                oewaMatch.baseContentPath = parcel.readString()!!
                oewaMatch.isEnabled = parcel.readInt() == 1
                oewaMatch.iombSessionBaseUrl = parcel.readString()!!
                collection.put(oewaParcelId, oewaMatch)
                return oewaMatch
            }
        }
    }

}
