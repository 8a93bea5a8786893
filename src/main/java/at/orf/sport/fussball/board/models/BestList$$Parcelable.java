/*
 * Copies a BestList into an Android Parcel and rebuilds it from one. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection. They hand it to the static write or read, which pass the
 * same collection on to TabVisibility$$Parcelable for the nested field. write and read must keep
 * the same field order, because a Parcel holds values in sequence without names.
 */
package at.orf.sport.fussball.board.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BestList$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.board.models.BestList>
{

  private at.orf.sport.fussball.board.models.BestList bestList$$0;

  public BestList$$Parcelable(at.orf.sport.fussball.board.models.BestList bestList$$2) {
    bestList$$0 = bestList$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    org.parceler.IdentityCollection identityMap$$0 = new org.parceler.IdentityCollection();
    at.orf.sport.fussball.board.models.BestList$$Parcelable.write(bestList$$0, parcel$$0, flags, identityMap$$0);
  }

  public static void write(at.orf.sport.fussball.board.models.BestList bestList$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$1) {
    // getKey returns -1 for an instance not yet written into this collection. An instance already
    // written goes into the parcel as its identity alone, with no fields.
    int identity$$0 = identityMap$$1.getKey(bestList$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // A new instance gets its identity from put before its fields are written. For a list with a
      // new TabVisibility, the parcel then holds int, string, string, int, then the nested int,
      // int, int, then int, string, string.
      parcel$$1.writeInt(identityMap$$1.put(bestList$$1));
      parcel$$1.writeString(bestList$$1.descr);
      parcel$$1.writeString(bestList$$1.cellWidth);
      parcel$$1.writeInt(bestList$$1.competitionId);
      at.orf.sport.fussball.board.models.TabVisibility$$Parcelable.write(bestList$$1.tabVisibility, parcel$$1, flags$$0, identityMap$$1);
      parcel$$1.writeInt(bestList$$1.seasonId);
      parcel$$1.writeString(bestList$$1.key);
      parcel$$1.writeString(bestList$$1.competitionImage);
    }
  }

  @Override
  public at.orf.sport.fussball.board.models.BestList getParcel() {
    return bestList$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static at.orf.sport.fussball.board.models.BestList read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$2.readInt();
    // An identity already in the collection is returned as the same object, so shared references
    // survive the round trip. If that identity is still only reserved, its instance is unfinished,
    // and reading stops with ParcelerRuntimeException.
    if (identityMap$$2.containsKey(identity$$1)) {
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.board.models.BestList) identityMap$$2.get(identity$$1);
    } else {
      // The empty instance is registered under a reserved key before any field is read. Once all
      // fields are filled, it is also stored under the identity read from the parcel.
      int key$$0 = identityMap$$2.reserve();
      at.orf.sport.fussball.board.models.BestList bestList$$3;
      bestList$$3 = new at.orf.sport.fussball.board.models.BestList();
      identityMap$$2.put(key$$0, bestList$$3);
      bestList$$3.descr = parcel$$2.readString();
      bestList$$3.cellWidth = parcel$$2.readString();
      bestList$$3.competitionId = parcel$$2.readInt();
      bestList$$3.tabVisibility = at.orf.sport.fussball.board.models.TabVisibility$$Parcelable.read(parcel$$2, identityMap$$2);
      bestList$$3.seasonId = parcel$$2.readInt();
      bestList$$3.key = parcel$$2.readString();
      bestList$$3.competitionImage = parcel$$2.readString();
      identityMap$$2.put(identity$$1, bestList$$3);
      return bestList$$3;
    }
  }

  public static final Parcelable.Creator<at.orf.sport.fussball.board.models.BestList$$Parcelable> CREATOR = new Parcelable.Creator<at.orf.sport.fussball.board.models.BestList$$Parcelable>() {


    @Override
    public at.orf.sport.fussball.board.models.BestList$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new at.orf.sport.fussball.board.models.BestList$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public at.orf.sport.fussball.board.models.BestList$$Parcelable[] newArray(int size) {
      return new at.orf.sport.fussball.board.models.BestList$$Parcelable[size];
    }

  };

}
