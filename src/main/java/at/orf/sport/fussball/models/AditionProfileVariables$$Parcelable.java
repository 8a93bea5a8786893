/*
 * Moves an AditionProfileVariables instance through an Android Parcel by wrapping it.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, and the static write and read
 * methods pass that collection along, so an instance already seen in the same pass travels as its
 * key only. write emits the key and then seven strings. read consumes the key, builds the object
 * with its no-argument constructor and assigns the strings in the same order, so the two field
 * sequences must stay in step.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AditionProfileVariables$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.AditionProfileVariables>
{

  /**
   * The wrapped model, set once by the constructor and returned unchanged by getParcel.
   */
  private at.orf.sport.fussball.models.AditionProfileVariables aditionProfileVariables$$0;

  public AditionProfileVariables$$Parcelable(at.orf.sport.fussball.models.AditionProfileVariables 
      aditionProfileVariables$$2)
  {
    aditionProfileVariables$$0 = aditionProfileVariables$$2;
  }

  @Override
  public at.orf.sport.fussball.models.AditionProfileVariables getParcel() {
    return aditionProfileVariables$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(aditionProfileVariables$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.models.AditionProfileVariables aditionProfileVariables$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
    // getKey gives -1 for an instance not yet recorded in this pass. Any other value means the
    // instance was already written, so only its key goes out, and read maps that key back to the
    // same object.
    int identityKey$$0 = identity$$0.getKey(aditionProfileVariables$$1);
    if (identityKey$$0!=-1){
      parcel$$1.writeInt(identityKey$$0);
    }else{
      identityKey$$0=identity$$0.put(aditionProfileVariables$$1);
      parcel$$1.writeInt(identityKey$$0);
      // The string order here (bewerb, ressort, gender, awayTeam, homeTeam, competition, status)
      // is not the model's declaration order. It must match read exactly, because swapping two
      // lines on one side only silently swaps their values.
      parcel$$1.writeString(aditionProfileVariables$$1.bewerb);
      parcel$$1.writeString(aditionProfileVariables$$1.ressort);
      parcel$$1.writeString(aditionProfileVariables$$1.gender);
      parcel$$1.writeString(aditionProfileVariables$$1.awayTeam);
      parcel$$1.writeString(aditionProfileVariables$$1.homeTeam);
      parcel$$1.writeString(aditionProfileVariables$$1.competition);
      parcel$$1.writeString(aditionProfileVariables$$1.status);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static at.orf.sport.fussball.models.AditionProfileVariables read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identity$$1) {
    int reservation$$0 = parcel$$3.readInt();
    // A key already in the collection names either a finished object or one still being built. A
    // finished object is returned so that shared references stay shared; one still being built
    // means a loop and ends in the exception.
    if (identity$$1.containsKey(reservation$$0)) {
      if (identity$$1.isReserved(reservation$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.AditionProfileVariables) identity$$1.get(reservation$$0);
    }
    at.orf.sport.fussball.models.AditionProfileVariables aditionProfileVariables$$3 = null;
    // The new instance is registered under a fresh reservation before its fields are read. It is
    // stored under the key from the parcel only once every string is in place.
    int reservation$$1 = identity$$1.reserve();
    aditionProfileVariables$$3 = new at.orf.sport.fussball.models.AditionProfileVariables();
    identity$$1.put(reservation$$1,aditionProfileVariables$$3);
    aditionProfileVariables$$3.bewerb = parcel$$3.readString();
    aditionProfileVariables$$3.ressort = parcel$$3.readString();
    aditionProfileVariables$$3.gender = parcel$$3.readString();
    aditionProfileVariables$$3.awayTeam = parcel$$3.readString();
    aditionProfileVariables$$3.homeTeam = parcel$$3.readString();
    aditionProfileVariables$$3.competition = parcel$$3.readString();
    aditionProfileVariables$$3.status = parcel$$3.readString();
    identity$$1.put(reservation$$0, aditionProfileVariables$$3);
    return aditionProfileVariables$$3;
  }

  public static final Parcelable.Creator<at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable> CREATOR =$CREATOR();

  private static Parcelable.Creator<at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable> $CREATOR() {
      return new Parcelable.Creator<at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable>() {
      @Override
      public at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
        return new at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
      }

      @Override
      public at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable[] newArray(int size) {
        return new at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable[size];
      }
    };
  }
}
