/*
 * Copies a TabVisibility into an Android Parcel and back. It works either on its own, through
 * writeToParcel and the CREATOR, or nested inside BestList$$Parcelable, which calls write and read
 * with its own IdentityCollection. Each instance is written as an int identity, followed by its
 * two flags the first time only.
 */
package at.orf.sport.fussball.board.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TabVisibility$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.board.models.TabVisibility>
{

  private at.orf.sport.fussball.board.models.TabVisibility tabVisibility$$0;

  public TabVisibility$$Parcelable(at.orf.sport.fussball.board.models.TabVisibility tabVisibility$$2) {
    tabVisibility$$0 = tabVisibility$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    org.parceler.IdentityCollection identityMap$$0 = new org.parceler.IdentityCollection();
    at.orf.sport.fussball.board.models.TabVisibility$$Parcelable.write(tabVisibility$$0, parcel$$0, flags, identityMap$$0);
  }

  public static void write(at.orf.sport.fussball.board.models.TabVisibility tabVisibility$$1, Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityMap$$1) {
    // An instance already in the collection is written as its identity alone, so a shared
    // TabVisibility costs one int after its first write.
    int identity$$0 = identityMap$$1.getKey(tabVisibility$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$1.put(tabVisibility$$1));
      // Booleans are written as 1 or 0, hasPersons before hasTeams. read must take them in the
      // same order, or the two flags swap.
      parcel$$1.writeInt(tabVisibility$$1.hasPersons ? 1 : 0);
      parcel$$1.writeInt(tabVisibility$$1.hasTeams ? 1 : 0);
    }
  }

  @Override
  public at.orf.sport.fussball.board.models.TabVisibility getParcel() {
    return tabVisibility$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static at.orf.sport.fussball.board.models.TabVisibility read(Parcel parcel$$2, org.parceler.IdentityCollection identityMap$$2) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$2.containsKey(identity$$1)) {
      // An identity that is known but still reserved means the instance is unfinished, so reading
      // stops instead of returning it.
      if (identityMap$$2.isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.board.models.TabVisibility) identityMap$$2.get(identity$$1);
    } else {
      int key$$0 = identityMap$$2.reserve();
      at.orf.sport.fussball.board.models.TabVisibility tabVisibility$$3;
      tabVisibility$$3 = new at.orf.sport.fussball.board.models.TabVisibility();
      identityMap$$2.put(key$$0, tabVisibility$$3);
      // Only 1 reads as true. For example, the pair 1, 0 gives hasPersons true and hasTeams false.
      tabVisibility$$3.hasPersons = (parcel$$2.readInt() == 1);
      tabVisibility$$3.hasTeams = (parcel$$2.readInt() == 1);
      identityMap$$2.put(identity$$1, tabVisibility$$3);
      return tabVisibility$$3;
    }
  }

  public static final Parcelable.Creator<at.orf.sport.fussball.board.models.TabVisibility$$Parcelable> CREATOR = new Parcelable.Creator<at.orf.sport.fussball.board.models.TabVisibility$$Parcelable>() {


    @Override
    public at.orf.sport.fussball.board.models.TabVisibility$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read gets a fresh collection, matching the fresh one that writeToParcel
      // uses.
      return new at.orf.sport.fussball.board.models.TabVisibility$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public at.orf.sport.fussball.board.models.TabVisibility$$Parcelable[] newArray(int size) {
      return new at.orf.sport.fussball.board.models.TabVisibility$$Parcelable[size];
    }

  };

}
