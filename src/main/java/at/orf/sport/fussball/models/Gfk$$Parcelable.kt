/*
 * Wraps a Gfk so it can cross Android Parcel boundaries under Parceler's identity scheme.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the companion
 * write and read. Those map each instance to an integer id, so a repeated reference is stored once
 * and read back as the same object. For Gfk only that id is written, and read returns a Gfk built
 * with its default values.
 */
package at.orf.sport.fussball.models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Gfk$$Parcelable`(private val gfk : Gfk) : Parcelable, ParcelWrapper<Gfk> {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(gfk, parcel, i, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): Gfk {
        return gfk
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`Gfk$$Parcelable`> = object: Parcelable.Creator<`Gfk$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Gfk$$Parcelable` {
                return `Gfk$$Parcelable`(read(parcel, IdentityCollection()))
            }
            override fun newArray(i : Int): Array<`Gfk$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic fun write(gfk: Gfk, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // getKey returns -1 for an instance not yet written in this collection; otherwise the
            // earlier id alone is enough.
            val identity = collection.getKey(gfk)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                val itemId = collection.put(gfk)
                parcel.writeInt(itemId)
            }
        }

        @JvmStatic fun read(parcel: Parcel, collection: IdentityCollection): Gfk {
            val gfkParcelId = parcel.readInt()
            if (collection.containsKey(gfkParcelId)) {
                // A reserved id belongs to an object still being built further up the read, so
                // returning it would expose a half-built instance.
                if (collection.isReserved(gfkParcelId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection[gfkParcelId] as Gfk
            } else {
                val gfkMatch = Gfk()
                val gfkKey = collection.reserve()
                collection.put(gfkKey, gfkMatch)
                collection.put(gfkParcelId, gfkMatch)
                return gfkMatch
            }
        }
    }

}
