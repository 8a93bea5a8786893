/*
 * Writes a MinVersion into an Android Parcel and rebuilds it through Parceler's
 * IdentityCollection. An instance seen twice is written once and then referred to by its key.
 * write and read must handle the fields in the same order: updateMessage as a string, then
 * versionCode as an int. CREATOR lets Android rebuild the wrapper from a parcel.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MinVersion$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.MinVersion>
{

  private at.orf.sport.fussball.models.MinVersion minVersion$$0;

  public MinVersion$$Parcelable(at.orf.sport.fussball.models.MinVersion minVersion$$2) {
    minVersion$$0 = minVersion$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(minVersion$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * If the instance was already written, only its key is written; otherwise the instance is
   * stored, then its new key and both fields are written.
   */
  public static void write(at.orf.sport.fussball.models.MinVersion minVersion$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(minVersion$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(minVersion$$1));
      parcel$$1.writeString(minVersion$$1.updateMessage);
      parcel$$1.writeInt(minVersion$$1.versionCode);
    }
  }

  @Override
  public at.orf.sport.fussball.models.MinVersion getParcel() {
    return minVersion$$0;
  }

  /**
   * Reserves an id before constructing, so a reference back to an object still being built is
   * detected and raises an exception. The finished object is then stored under the id read from
   * the parcel.
   */
  public static at.orf.sport.fussball.models.MinVersion read(android.os.Parcel parcel$$0, IdentityCollection identityMap$$1) {
    at.orf.sport.fussball.models.MinVersion minVersion$$3;
    int nextId$$0 = parcel$$0.readInt();
    if (identityMap$$1.containsKey(nextId$$0)) {
      if (identityMap$$1.isReserved(nextId$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.MinVersion) identityMap$$1.get(nextId$$0);
    } else {
      int reservation$$0 = identityMap$$1.reserve();
      minVersion$$3 = new at.orf.sport.fussball.models.MinVersion();
      identityMap$$1.put(reservation$$0, minVersion$$3);
      // Reads in the exact order write used, since swapping them would misread the parcel.
      minVersion$$3.updateMessage = parcel$$0.readString();
      minVersion$$3.versionCode = parcel$$0.readInt();
      identityMap$$1.put(nextId$$0, minVersion$$3);
      return minVersion$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<MinVersion$$Parcelable> CREATOR = new Creator<MinVersion$$Parcelable>() {


    @Override
    public MinVersion$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new MinVersion$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public MinVersion$$Parcelable[] newArray(int size) {
      return new MinVersion$$Parcelable[size];
    }
  };

}
