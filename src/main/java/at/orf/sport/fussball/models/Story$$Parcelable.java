/*
 * Lets a Story travel through an Android Parcel by writing its fields in one fixed order and
 * reading them back in that same order. The static write and read carry one IdentityCollection per
 * parcel operation and pass it to the StoryImage and AditionProfileVariables wrappers. An object
 * met again is therefore written only as its identity number. The set of sub-item ids goes out
 * with a size header and a null marker for each element, and is read back into a HashSet.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Story$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.Story>
{

  private at.orf.sport.fussball.models.Story story$$0;

  public Story$$Parcelable(at.orf.sport.fussball.models.Story story$$2) {
    story$$0 = story$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(story$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.models.Story story$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means the story is not yet written in this pass and its fields follow; any other value is
    // written alone as a back-reference.
    int identity$$0 = identityMap$$0.getKey(story$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(story$$1));
      // Nested objects write their own identity headers through their wrappers, in the same
      // position that read expects them.
      at.orf.sport.fussball.models.StoryImage$$Parcelable.write(story$$1.image, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(story$$1.adTag);
      at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable.write(story$$1.aditionProfileVariables, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(story$$1.subtitle);
      parcel$$1.writeString(story$$1.contentWithOpener);
      parcel$$1.writeInt(story$$1.id);
      parcel$$1.writeString(story$$1.title);
      parcel$$1.writeString(story$$1.keyword);
      parcel$$1.writeInt(story$$1.type);
      parcel$$1.writeString(story$$1.content);
      // -1 stands for a null set. Otherwise the size is written, then for each element either 1
      // followed by its value or -1 for null. For example, {5, null} writes 2, then 1 and 5, then
      // -1, in iteration order.
      if (story$$1.subitemIds == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(story$$1.subitemIds.size());
        for (java.lang.Integer int$$2 : story$$1.subitemIds) {
          if (int$$2 == null) {
            parcel$$1.writeInt(-1);
          } else {
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(int$$2);
          }
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public at.orf.sport.fussball.models.Story getParcel() {
    return story$$0;
  }

  /**
   * Reads fields in the order write produced them, or returns the instance already built in this
   * read when the identity number was seen before.
   */
  public static at.orf.sport.fussball.models.Story read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An identity that is still only reserved means a reference loop that cannot be resolved
      // here, so reading stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.Story) identityMap$$1.get(identity$$1);
    }
    // The instance is registered before its fields are read, so nested reads that refer back to it
    // get this same object.
    int reserve$$0 = identityMap$$1.reserve();
    at.orf.sport.fussball.models.Story instance$$0;
    instance$$0 = new at.orf.sport.fussball.models.Story();
    identityMap$$1.put(reserve$$0, instance$$0);
    at.orf.sport.fussball.models.StoryImage storyImage$$0;
    storyImage$$0 = at.orf.sport.fussball.models.StoryImage$$Parcelable.read(parcel$$2, identityMap$$1);
    instance$$0.image = storyImage$$0;
    java.lang.String string$$0 = parcel$$2.readString();
    instance$$0.adTag = string$$0;
    at.orf.sport.fussball.models.AditionProfileVariables aditionProfileVariables$$0;
    aditionProfileVariables$$0 = at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable.read(parcel$$2, identityMap$$1);
    instance$$0.aditionProfileVariables = aditionProfileVariables$$0;
    java.lang.String string$$1 = parcel$$2.readString();
    instance$$0.subtitle = string$$1;
    java.lang.String string$$2 = parcel$$2.readString();
    instance$$0.contentWithOpener = string$$2;
    int int$$0 = parcel$$2.readInt();
    instance$$0.id = int$$0;
    java.lang.String string$$3 = parcel$$2.readString();
    instance$$0.title = string$$3;
    java.lang.String string$$4 = parcel$$2.readString();
    instance$$0.keyword = string$$4;
    int int$$1 = parcel$$2.readInt();
    instance$$0.type = int$$1;
    java.lang.String string$$5 = parcel$$2.readString();
    instance$$0.content = string$$5;
    java.util.HashSet<java.lang.Integer> hashSet$$0;
    int int$$3 = parcel$$2.readInt();
    // A negative count restores null; otherwise a HashSet presized to the count is filled element
    // by element.
    if (int$$3 < 0) {
      hashSet$$0 = null;
    } else {
      hashSet$$0 = new java.util.HashSet<java.lang.Integer>(int$$3);
      for (int i$$0 = 0; i$$0 < int$$3; i$$0++) {
        java.lang.Integer int$$4;
        int int$$5 = parcel$$2.readInt();
        // A negative marker gives a null element; otherwise the next int is the value.
        if (int$$5 < 0) {
          int$$4 = null;
        } else {
          int$$4 = parcel$$2.readInt();
        }
        hashSet$$0.add(int$$4);
      }
    }
    instance$$0.subitemIds = hashSet$$0;
    // Registers the finished story under its parcel identity number so later references in this
    // read resolve to it.
    identityMap$$1.put(identity$$1, instance$$0);
    return instance$$0;
  }

  /**
   * Each createFromParcel starts a new IdentityCollection, so instance sharing covers only one
   * parcelled graph.
   */
  public static final Parcelable.Creator<Story$$Parcelable> CREATOR = new Parcelable.Creator<Story$$Parcelable>() {
    @Override
    public Story$$Parcelable[] newArray(int size) {
      return new Story$$Parcelable[size];
    }

    @Override
    public Story$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new Story$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
