/*
 * Moves a Didomi object through an Android Parcel. It writes an identity key, the apiKey string
 * and the enabled flag, and reads them back in that order into a new instance. The
 * IdentityCollection comes either from writeToParcel and CREATOR or from an enclosing writer such
 * as AppConfig's. With it, a repeat of the same instance in one pass travels as its key only.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Didomi$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.Didomi>
{

  private at.orf.sport.fussball.models.Didomi didomi$$0;

  public Didomi$$Parcelable(at.orf.sport.fussball.models.Didomi didomi$$2) {
    didomi$$0 = didomi$$2;
  }

  @Override
  public at.orf.sport.fussball.models.Didomi getParcel() {
    return didomi$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(didomi$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.models.Didomi didomi$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(didomi$$1);
    if (identityKey$$0!=-1){
      parcel$$1.writeInt(identityKey$$0);
    }else{
      identityKey$$0=identity$$0.put(didomi$$1);
      parcel$$1.writeInt(identityKey$$0);
      parcel$$1.writeString(didomi$$1.apiKey);
      // The flag travels as an int: true becomes 1 and false becomes 0.
      parcel$$1.writeInt(didomi$$1.enabled?1:0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static at.orf.sport.fussball.models.Didomi read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identity$$1) {
    // The key read first decides the path. A known, finished key returns the shared instance, a
    // reserved one aborts as a loop, and an unknown one builds a new Didomi.
    int reservation$$0 = parcel$$3.readInt();
    if (identity$$1.containsKey(reservation$$0)) {
      if (identity$$1.isReserved(reservation$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.Didomi) identity$$1.get(reservation$$0);
    }
    at.orf.sport.fussball.models.Didomi didomi$$3 = null;
    int reservation$$1 = identity$$1.reserve();
    // The constructor's defaults are overwritten by the two values that follow, so they never
    // survive an unparcel.
    didomi$$3 = new at.orf.sport.fussball.models.Didomi();
    identity$$1.put(reservation$$1,didomi$$3);
    didomi$$3.apiKey = parcel$$3.readString();
    // Only exactly 1 reads back as true; 0 or any other int gives false.
    didomi$$3.enabled = parcel$$3.readInt()==1;
    identity$$1.put(reservation$$0, didomi$$3);
    return didomi$$3;
  }

  public static final Parcelable.Creator<at.orf.sport.fussball.models.Didomi$$Parcelable> CREATOR =$CREATOR();

  private static Parcelable.Creator<at.orf.sport.fussball.models.Didomi$$Parcelable> $CREATOR() {
      return new Parcelable.Creator<at.orf.sport.fussball.models.Didomi$$Parcelable>() {
      @Override
      public at.orf.sport.fussball.models.Didomi$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
        return new at.orf.sport.fussball.models.Didomi$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
      }

      @Override
      public at.orf.sport.fussball.models.Didomi$$Parcelable[] newArray(int size) {
        return new at.orf.sport.fussball.models.Didomi$$Parcelable[size];
      }
    };
  }
}
