/*
 * Moves an AppConfig through an Android Parcel. The static write records the instance in an
 * IdentityCollection and emits its key. It then hands the four nested objects to their own wrapper
 * writers with the same collection, and writes the refresh interval int last. read mirrors this:
 * it builds an AppConfig with the no-argument constructor, replaces each default nested object
 * with what the nested readers return, and finishes with the int.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppConfig$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.AppConfig>
{

  private at.orf.sport.fussball.models.AppConfig appConfig$$0;

  public AppConfig$$Parcelable(at.orf.sport.fussball.models.AppConfig appConfig$$2) {
    appConfig$$0 = appConfig$$2;
  }

  @Override
  public at.orf.sport.fussball.models.AppConfig getParcel() {
    return appConfig$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(appConfig$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.models.AppConfig appConfig$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(appConfig$$1);
    if (identityKey$$0!=-1){
      parcel$$1.writeInt(identityKey$$0);
    }else{
      identityKey$$0=identity$$0.put(appConfig$$1);
      parcel$$1.writeInt(identityKey$$0);
      // Passing the same identity collection lets a nested object seen earlier in this pass go out
      // as its key only. The order updateInfo, oewa, didomi, gfk, then the int must equal the read
      // order below.
      UpdateInfo$$Parcelable.write(appConfig$$1.updateInfo, parcel$$1, flags, identity$$0);
      Oewa$$Parcelable.write(appConfig$$1.oewa, parcel$$1, flags, identity$$0);
      Didomi$$Parcelable.write(appConfig$$1.didomi, parcel$$1, flags, identity$$0);
      Gfk$$Parcelable.write(appConfig$$1.gfk, parcel$$1, flags, identity$$0);
      parcel$$1.writeInt(appConfig$$1.refreshLiveCallsInSeconds);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static at.orf.sport.fussball.models.AppConfig read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identity$$1) {
    int reservation$$0 = parcel$$3.readInt();
    if (identity$$1.containsKey(reservation$$0)) {
      // A key that is reserved but unfinished means the object refers back to itself while still
      // under construction, which this reader cannot resolve.
      if (identity$$1.isReserved(reservation$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.AppConfig) identity$$1.get(reservation$$0);
    }
    at.orf.sport.fussball.models.AppConfig appConfig$$3 = null;
    int reservation$$1 = identity$$1.reserve();
    appConfig$$3 = new at.orf.sport.fussball.models.AppConfig();
    // The empty instance is registered under a fresh reservation before the nested reads run. It
    // is bound to the key read from the parcel only after all five fields are set.
    identity$$1.put(reservation$$1,appConfig$$3);
    appConfig$$3.updateInfo = UpdateInfo$$Parcelable.read(parcel$$3, identity$$1);
    appConfig$$3.oewa = Oewa$$Parcelable.read(parcel$$3, identity$$1);
    appConfig$$3.didomi = Didomi$$Parcelable.read(parcel$$3, identity$$1);
    appConfig$$3.gfk = Gfk$$Parcelable.read(parcel$$3, identity$$1);
    appConfig$$3.refreshLiveCallsInSeconds = parcel$$3.readInt();
    identity$$1.put(reservation$$0, appConfig$$3);
    return appConfig$$3;
  }

  public static final Parcelable.Creator<at.orf.sport.fussball.models.AppConfig$$Parcelable> CREATOR =$CREATOR();

  private static Parcelable.Creator<at.orf.sport.fussball.models.AppConfig$$Parcelable> $CREATOR() {
      return new Parcelable.Creator<at.orf.sport.fussball.models.AppConfig$$Parcelable>() {
      @Override
      public at.orf.sport.fussball.models.AppConfig$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
        // Each top-level unparcel gets its own collection, so keys never carry over from one
        // parcel to another.
        return new at.orf.sport.fussball.models.AppConfig$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
      }

      @Override
      public at.orf.sport.fussball.models.AppConfig$$Parcelable[] newArray(int size) {
        return new at.orf.sport.fussball.models.AppConfig$$Parcelable[size];
      }
    };
  }
}
