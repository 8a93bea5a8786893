/*
 * Moves a BoardGroup through an Android Parcel. write records the instance in an
 * IdentityCollection and emits its key, followed by five strings, the CompetitionId int and one
 * more string. read takes the key and returns an already rebuilt instance if the key is known.
 * Otherwise it constructs a BoardGroup and assigns the values in the same order. writeToParcel and
 * CREATOR each open a fresh collection, so references are shared only within one parcel.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BoardGroup$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.BoardGroup>
{

  private at.orf.sport.fussball.models.BoardGroup boardGroup$$0;

  public BoardGroup$$Parcelable(at.orf.sport.fussball.models.BoardGroup boardGroup$$2) {
    boardGroup$$0 = boardGroup$$2;
  }

  @Override
  public at.orf.sport.fussball.models.BoardGroup getParcel() {
    return boardGroup$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(boardGroup$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.models.BoardGroup boardGroup$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identity$$0) {
    // A result other than -1 means this BoardGroup was already written in the current pass. In
    // that case only the key is written and the fields are not repeated.
    int identityKey$$0 = identity$$0.getKey(boardGroup$$1);
    if (identityKey$$0!=-1){
      parcel$$1.writeInt(identityKey$$0);
    }else{
      identityKey$$0=identity$$0.put(boardGroup$$1);
      parcel$$1.writeInt(identityKey$$0);
      // The sequence GroupName, cellWidth, backgroundImage, groupImage, PhaseName, CompetitionId,
      // fontColor is the wire format. read must consume the same types in the same order, or every
      // later value shifts.
      parcel$$1.writeString(boardGroup$$1.GroupName);
      parcel$$1.writeString(boardGroup$$1.cellWidth);
      parcel$$1.writeString(boardGroup$$1.backgroundImage);
      parcel$$1.writeString(boardGroup$$1.groupImage);
      parcel$$1.writeString(boardGroup$$1.PhaseName);
      parcel$$1.writeInt(boardGroup$$1.CompetitionId);
      parcel$$1.writeString(boardGroup$$1.fontColor);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static at.orf.sport.fussball.models.BoardGroup read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identity$$1) {
    int reservation$$0 = parcel$$3.readInt();
    if (identity$$1.containsKey(reservation$$0)) {
      if (identity$$1.isReserved(reservation$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.BoardGroup) identity$$1.get(reservation$$0);
    }
    at.orf.sport.fussball.models.BoardGroup boardGroup$$3 = null;
    int reservation$$1 = identity$$1.reserve();
    boardGroup$$3 = new at.orf.sport.fussball.models.BoardGroup();
    // The empty instance is stored under a fresh reservation before any field is read. The key
    // from the parcel is bound to it only at the end.
    identity$$1.put(reservation$$1,boardGroup$$3);
    boardGroup$$3.GroupName = parcel$$3.readString();
    boardGroup$$3.cellWidth = parcel$$3.readString();
    boardGroup$$3.backgroundImage = parcel$$3.readString();
    boardGroup$$3.groupImage = parcel$$3.readString();
    boardGroup$$3.PhaseName = parcel$$3.readString();
    boardGroup$$3.CompetitionId = parcel$$3.readInt();
    boardGroup$$3.fontColor = parcel$$3.readString();
    identity$$1.put(reservation$$0, boardGroup$$3);
    return boardGroup$$3;
  }

  public static final Parcelable.Creator<at.orf.sport.fussball.models.BoardGroup$$Parcelable> CREATOR =$CREATOR();

  private static Parcelable.Creator<at.orf.sport.fussball.models.BoardGroup$$Parcelable> $CREATOR() {
      return new Parcelable.Creator<at.orf.sport.fussball.models.BoardGroup$$Parcelable>() {
      @Override
      public at.orf.sport.fussball.models.BoardGroup$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
        // read receives a new collection here, so keys from one parcel never resolve against
        // another.
        return new at.orf.sport.fussball.models.BoardGroup$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
      }

      @Override
      public at.orf.sport.fussball.models.BoardGroup$$Parcelable[] newArray(int size) {
        return new at.orf.sport.fussball.models.BoardGroup$$Parcelable[size];
      }
    };
  }
}
