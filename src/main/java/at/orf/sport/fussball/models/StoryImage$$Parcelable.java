package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoryImage$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.StoryImage>
{

  private at.orf.sport.fussball.models.StoryImage storyImage$$0;

  public StoryImage$$Parcelable(at.orf.sport.fussball.models.StoryImage storyImage$$2) {
    storyImage$$0 = storyImage$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(storyImage$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.models.StoryImage storyImage$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means the image has not been written in this pass, so its fields follow; any other number
    // is written alone as a back-reference.
    int identity$$0 = identityMap$$0.getKey(storyImage$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(storyImage$$1));
      parcel$$1.writeString(storyImage$$1.path);
      parcel$$1.writeString(storyImage$$1.copyright);
      parcel$$1.writeInt(storyImage$$1.height);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public at.orf.sport.fussball.models.StoryImage getParcel() {
    return storyImage$$0;
  }

  public static at.orf.sport.fussball.models.StoryImage read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.StoryImage) identityMap$$1.get(identity$$1);
    }
    // The empty instance is registered before its fields are read, the same way the other readers
    // do it.
    int reserve$$0 = identityMap$$1.reserve();
    at.orf.sport.fussball.models.StoryImage instance$$0;
    instance$$0 = new at.orf.sport.fussball.models.StoryImage();
    identityMap$$1.put(reserve$$0, instance$$0);
    java.lang.String string$$0 = parcel$$2.readString();
    instance$$0.path = string$$0;
    java.lang.String string$$1 = parcel$$2.readString();
    instance$$0.copyright = string$$1;
    int int$$0 = parcel$$2.readInt();
    instance$$0.height = int$$0;
    // Registers under the identity number read from the parcel, so later references in this read
    // return this instance.
    identityMap$$1.put(identity$$1, instance$$0);
    return instance$$0;
  }

  public static final Parcelable.Creator<StoryImage$$Parcelable> CREATOR = new Parcelable.Creator<StoryImage$$Parcelable>() {
    @Override
    public StoryImage$$Parcelable[] newArray(int size) {
      return new StoryImage$$Parcelable[size];
    }

    @Override
    public StoryImage$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Uses a fresh IdentityCollection, so back-references resolve only within this one parcel
      // read.
      return new StoryImage$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
