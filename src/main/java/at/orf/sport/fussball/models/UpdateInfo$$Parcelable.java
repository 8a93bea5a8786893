/*
 * Carries an UpdateInfo through an Android Parcel with the Parceler library, writing and reading
 * its only field, minVersion, through MinVersion$$Parcelable. An IdentityCollection is threaded
 * through write and read so an instance met again is stored as its key alone.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UpdateInfo$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.UpdateInfo>
{

  private at.orf.sport.fussball.models.UpdateInfo updateInfo$$0;

  public UpdateInfo$$Parcelable(at.orf.sport.fussball.models.UpdateInfo updateInfo$$2) {
    updateInfo$$0 = updateInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(updateInfo$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  /**
   * Writes an int first: if the collection already knows this object, only its existing key is
   * written and the method returns; otherwise put records it, the returned key is written, and
   * minVersion follows. Writing the same UpdateInfo twice with one collection thus gives key plus
   * fields, then the key alone.
   */
  public static void write(at.orf.sport.fussball.models.UpdateInfo updateInfo$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 . getKey(updateInfo$$1);
    if (identity$$0 != -1) {
      parcel$$1 . writeInt(identity$$0);
      return;
    }
    parcel$$1 . writeInt(identityMap$$0 . put(updateInfo$$1));
    at.orf.sport.fussball.models.MinVersion$$Parcelable.write(updateInfo$$1 . minVersion, parcel$$1, flags$$0, identityMap$$0);
  }

  @Override
  public at.orf.sport.fussball.models.UpdateInfo getParcel() {
    return updateInfo$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<at.orf.sport.fussball.models.UpdateInfo$$Parcelable> CREATOR = new Creator<at.orf.sport.fussball.models.UpdateInfo$$Parcelable>() {


    @Override
    public at.orf.sport.fussball.models.UpdateInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each read starts with a fresh IdentityCollection, as writeToParcel does when writing, so
      // keys only refer to objects in the same parcel.
      return new at.orf.sport.fussball.models.UpdateInfo$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public at.orf.sport.fussball.models.UpdateInfo$$Parcelable[] newArray(int size) {
      return new at.orf.sport.fussball.models.UpdateInfo$$Parcelable[size];
    }
  };

  /**
   * Mirrors write: reads the key and returns the instance already built for it, throwing if that
   * key is still only reserved. For a new key it reserves a slot and registers the empty
   * UpdateInfo before reading minVersion, then stores it under the parcel's key.
   */
  public static at.orf.sport.fussball.models.UpdateInfo read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 . readInt();
    if (identityMap$$1 . containsKey(identity$$1)) {
      if (identityMap$$1 . isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((at.orf.sport.fussball.models.UpdateInfo) identityMap$$1 . get(identity$$1));
    }
    int reservation$$0 = identityMap$$1 . reserve();
    at.orf.sport.fussball.models.UpdateInfo updateInfo$$3 = new at.orf.sport.fussball.models.UpdateInfo();
    identityMap$$1 . put(reservation$$0, updateInfo$$3);
    updateInfo$$3 . minVersion = at.orf.sport.fussball.models.MinVersion$$Parcelable.read(parcel$$3, identityMap$$1);
    identityMap$$1 . put(identity$$1, updateInfo$$3);
    return updateInfo$$3;
  }

}
