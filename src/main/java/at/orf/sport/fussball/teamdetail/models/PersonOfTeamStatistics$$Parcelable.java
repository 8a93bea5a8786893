/*
 * Wraps a PersonOfTeamStatistics so Android can pass it through a Parcel using the Parceler
 * library. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand off to the static write and read methods. Each object in the parcel is led by an int key. A
 * key already seen stands for an instance written earlier, so a repeated reference is not copied
 * twice. write and read must handle the fields in the same order: firstName, lastName, comments,
 * statisticType, rank, personId, title, value.
 */
package at.orf.sport.fussball.teamdetail.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PersonOfTeamStatistics$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics>
{

  /**
   * The wrapped instance, set once by the constructor and returned unchanged by getParcel.
   */
  private at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics personOfTeamStatistics$$0;

  public PersonOfTeamStatistics$$Parcelable(at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics personOfTeamStatistics$$2) {
    personOfTeamStatistics$$0 = personOfTeamStatistics$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity collection per top-level write makes keys start fresh for each parcel.
    write(personOfTeamStatistics$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics personOfTeamStatistics$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // getKey gives -1 when this instance has not yet been written into this parcel.
    int identity$$1 = identity$$0 .getKey(personOfTeamStatistics$$1);
    if (identity$$1 != -1) {
      // Only the key is written, and read resolves it back to the instance it already built.
      parcel$$1 .writeInt(identity$$1);
    } else {
      // put assigns the new key, which is written before the fields so read can register the
      // object under it.
      parcel$$1 .writeInt(identity$$0 .put(personOfTeamStatistics$$1));
      // Any added or reordered field must be changed here and in read at the same position, or
      // every later value is read into the wrong field.
      parcel$$1 .writeString(personOfTeamStatistics$$1.firstName);
      parcel$$1 .writeString(personOfTeamStatistics$$1.lastName);
      parcel$$1 .writeString(personOfTeamStatistics$$1.comments);
      parcel$$1 .writeInt(personOfTeamStatistics$$1.statisticType);
      parcel$$1 .writeInt(personOfTeamStatistics$$1.rank);
      parcel$$1 .writeInt(personOfTeamStatistics$$1.personId);
      parcel$$1 .writeString(personOfTeamStatistics$$1.title);
      parcel$$1 .writeInt(personOfTeamStatistics$$1.value);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics getParcel() {
    return personOfTeamStatistics$$0;
  }

  public static final Parcelable.Creator<PersonOfTeamStatistics$$Parcelable> CREATOR = new Parcelable.Creator<PersonOfTeamStatistics$$Parcelable>() {


    @Override
    public PersonOfTeamStatistics$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Mirrors writeToParcel with its own fresh collection, so keys match those written by write.
      return new PersonOfTeamStatistics$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public PersonOfTeamStatistics$$Parcelable[] newArray(int size) {
      return new PersonOfTeamStatistics$$Parcelable[size];
    }
  }
  ;

  public static at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics read(Parcel parcel$$3, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$3 .readInt();
    if (identity$$2 .containsKey(identity$$3)) {
      // A reserved key was claimed but never filled with an instance, which the library treats as
      // a reference loop and stops on.
      if (identity$$2 .isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics) identity$$2 .get(identity$$3));
    } else {
      // The empty instance is reserved and stored before its fields are read, so a nested
      // reference to it can resolve during the read.
      int identity$$4 = identity$$2 .reserve();
      at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics personOfTeamStatistics$$10 = new at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics();
      identity$$2 .put(identity$$4, personOfTeamStatistics$$10);
      personOfTeamStatistics$$10.firstName = parcel$$3 .readString();
      personOfTeamStatistics$$10.lastName = parcel$$3 .readString();
      personOfTeamStatistics$$10.comments = parcel$$3 .readString();
      personOfTeamStatistics$$10.statisticType = parcel$$3 .readInt();
      personOfTeamStatistics$$10.rank = parcel$$3 .readInt();
      personOfTeamStatistics$$10.personId = parcel$$3 .readInt();
      personOfTeamStatistics$$10.title = parcel$$3 .readString();
      personOfTeamStatistics$$10.value = parcel$$3 .readInt();
      // Also stored under the key taken from the parcel, so a later back-reference with that key
      // returns this same instance.
      identity$$2 .put(identity$$3, personOfTeamStatistics$$10);
      return personOfTeamStatistics$$10;
    }
  }

}
