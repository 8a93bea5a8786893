/*
 * Lets a SeasonCompetition be passed through an Android Parcel by writing its fields in one fixed
 * order and reading them back in that same order. writeToParcel and CREATOR.createFromParcel each
 * start a fresh IdentityCollection and hand it to the static write and read. Those pass it on to
 * the AditionProfileVariables, BestList and BoardGroup wrappers, so an object reached twice is
 * written once and later referred to by its identity number. Adding, removing or reordering a
 * field in write without the same change in read shifts every later value.
 */
package at.orf.sport.fussball.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SeasonCompetition$$Parcelable
    implements Parcelable, ParcelWrapper<at.orf.sport.fussball.models.SeasonCompetition>
{

  /**
   * The model written by writeToParcel, or the one rebuilt by CREATOR; getParcel hands back this
   * same reference.
   */
  private at.orf.sport.fussball.models.SeasonCompetition seasonCompetition$$0;

  public SeasonCompetition$$Parcelable(at.orf.sport.fussball.models.SeasonCompetition seasonCompetition$$2) {
    seasonCompetition$$0 = seasonCompetition$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(seasonCompetition$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(at.orf.sport.fussball.models.SeasonCompetition seasonCompetition$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this pass. Any other value means it was
    // already written, so only its identity number goes out and read resolves it to the instance
    // it already built.
    int identity$$0 = identityMap$$0.getKey(seasonCompetition$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put assigns a new identity number, which is written before the fields so read can register
      // the instance under it.
      parcel$$1.writeInt(identityMap$$0.put(seasonCompetition$$1));
      // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
      parcel$$1.writeInt(seasonCompetition$$1.hasSubCompetitions ? 1 : 0);
      parcel$$1.writeString(seasonCompetition$$1.matchDetailIdentifier);
      parcel$$1.writeInt(seasonCompetition$$1.showPhasesAndBestLists ? 1 : 0);
      parcel$$1.writeString(seasonCompetition$$1.SeasonName);
      parcel$$1.writeString(seasonCompetition$$1.CompetitionImagePath);
      parcel$$1.writeString(seasonCompetition$$1.CompetitionName);
      parcel$$1.writeInt(seasonCompetition$$1.CompetitionId);
      parcel$$1.writeInt(seasonCompetition$$1.hasTeamOrPersonDetails ? 1 : 0);
      parcel$$1.writeString(seasonCompetition$$1.CompetitionShortName);
      parcel$$1.writeString(seasonCompetition$$1.Notice);
      parcel$$1.writeInt(seasonCompetition$$1.showPhasesAndBestListsInOverview ? 1 : 0);
      // The nested wrapper writes its own identity header, so a profile object shared with another
      // object in the same parcel is written only once.
      at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable.write(seasonCompetition$$1.aditionProfileVariables, parcel$$1, flags, identityMap$$0);
      // -1 marks a null list and 0 an empty one, so read can tell the two apart. For example, two
      // best lists write 2 and then two BestList records.
      if (seasonCompetition$$1.bestLists == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(seasonCompetition$$1.bestLists.size());
        for (at.orf.sport.fussball.board.models.BestList bestList$$0 : seasonCompetition$$1.bestLists) {
          at.orf.sport.fussball.board.models.BestList$$Parcelable.write(bestList$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(seasonCompetition$$1.CompetitionType);
      parcel$$1.writeInt(seasonCompetition$$1.Id);
      parcel$$1.writeInt(seasonCompetition$$1.SeasonId);
      if (seasonCompetition$$1.phases == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(seasonCompetition$$1.phases.size());
        for (at.orf.sport.fussball.models.BoardGroup boardGroup$$0 : seasonCompetition$$1.phases) {
          at.orf.sport.fussball.models.BoardGroup$$Parcelable.write(boardGroup$$0, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public at.orf.sport.fussball.models.SeasonCompetition getParcel() {
    return seasonCompetition$$0;
  }

  /**
   * Must consume values in exactly the order write produced them. If the identity number was
   * already seen in this read, it returns the instance built earlier instead of reading any
   * fields.
   */
  public static at.orf.sport.fussball.models.SeasonCompetition read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // An identity that is still only reserved means a reference loop this reader cannot resolve,
      // so it stops with ParcelerRuntimeException.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (at.orf.sport.fussball.models.SeasonCompetition) identityMap$$1.get(identity$$1);
    }
    // The empty instance is registered under a reserved slot before its fields are read, so nested
    // reads that point back to it receive this same object.
    int reserve$$0 = identityMap$$1.reserve();
    at.orf.sport.fussball.models.SeasonCompetition instance$$0;
    instance$$0 = new at.orf.sport.fussball.models.SeasonCompetition();
    identityMap$$1.put(reserve$$0, instance$$0);
    int int$$0 = parcel$$2.readInt();
    // Any value other than 1, including a corrupt one, becomes false.
    boolean bool$$0 = int$$0 == 1;
    instance$$0.hasSubCompetitions = bool$$0;
    java.lang.String string$$0 = parcel$$2.readString();
    instance$$0.matchDetailIdentifier = string$$0;
    int int$$1 = parcel$$2.readInt();
    boolean bool$$1 = int$$1 == 1;
    instance$$0.showPhasesAndBestLists = bool$$1;
    java.lang.String string$$1 = parcel$$2.readString();
    instance$$0.SeasonName = string$$1;
    java.lang.String string$$2 = parcel$$2.readString();
    instance$$0.CompetitionImagePath = string$$2;
    java.lang.String string$$3 = parcel$$2.readString();
    instance$$0.CompetitionName = string$$3;
    int int$$2 = parcel$$2.readInt();
    instance$$0.CompetitionId = int$$2;
    int int$$3 = parcel$$2.readInt();
    boolean bool$$2 = int$$3 == 1;
    instance$$0.hasTeamOrPersonDetails = bool$$2;
    java.lang.String string$$4 = parcel$$2.readString();
    instance$$0.CompetitionShortName = string$$4;
    java.lang.String string$$5 = parcel$$2.readString();
    instance$$0.Notice = string$$5;
    int int$$4 = parcel$$2.readInt();
    boolean bool$$3 = int$$4 == 1;
    instance$$0.showPhasesAndBestListsInOverview = bool$$3;
    at.orf.sport.fussball.models.AditionProfileVariables aditionProfileVariables$$0;
    aditionProfileVariables$$0 = at.orf.sport.fussball.models.AditionProfileVariables$$Parcelable.read(parcel$$2, identityMap$$1);
    instance$$0.aditionProfileVariables = aditionProfileVariables$$0;
    java.util.ArrayList<at.orf.sport.fussball.board.models.BestList> arrayList$$0;
    int int$$5 = parcel$$2.readInt();
    // A negative count restores null rather than an empty list; otherwise the list is presized to
    // the count and filled with that many BestList records.
    if (int$$5 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new java.util.ArrayList<at.orf.sport.fussball.board.models.BestList>(int$$5);
      for (int i$$0 = 0; i$$0 < int$$5; i$$0++){
        at.orf.sport.fussball.board.models.BestList boardlistsitem$$0;
        boardlistsitem$$0 = at.orf.sport.fussball.board.models.BestList$$Parcelable.read(parcel$$2, identityMap$$1);
        arrayList$$0.add(boardlistsitem$$0);
      }
    }
    instance$$0.bestLists = arrayList$$0;
    java.lang.String string$$6 = parcel$$2.readString();
    instance$$0.CompetitionType = string$$6;
    int int$$6 = parcel$$2.readInt();
    instance$$0.Id = int$$6;
    int int$$7 = parcel$$2.readInt();
    instance$$0.SeasonId = int$$7;
    java.util.ArrayList<at.orf.sport.fussball.models.BoardGroup> arrayList$$1;
    int int$$8 = parcel$$2.readInt();
    if (int$$8 < 0) {
      arrayList$$1 = null;
    } else {
      arrayList$$1 = new java.util.ArrayList<at.orf.sport.fussball.models.BoardGroup>(int$$8);
      for (int i$$1 = 0; i$$1 < int$$8; i$$1++){
        at.orf.sport.fussball.models.BoardGroup boardGroup$$1;
        boardGroup$$1 = at.orf.sport.fussball.models.BoardGroup$$Parcelable.read(parcel$$2, identityMap$$1);
        arrayList$$1.add(boardGroup$$1);
      }
    }
    instance$$0.phases = arrayList$$1;
    // Registers the finished instance under the identity number taken from the parcel, so later
    // back-references in this read resolve to it.
    identityMap$$1.put(identity$$1, instance$$0);
    return instance$$0;
  }

  /**
   * Android uses this to rebuild the wrapper. Each createFromParcel uses its own
   * IdentityCollection, so shared instances are kept only within one parcelled object graph.
   */
  public static final Parcelable.Creator<SeasonCompetition$$Parcelable> CREATOR = new Parcelable.Creator<SeasonCompetition$$Parcelable>() {
    @Override
    public SeasonCompetition$$Parcelable[] newArray(int size) {
      return new SeasonCompetition$$Parcelable[size];
    }

    @Override
    public SeasonCompetition$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new SeasonCompetition$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  };
}
