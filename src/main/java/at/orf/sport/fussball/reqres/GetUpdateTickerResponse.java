/*
 * Carries an incremental ticker update as separate lists of new, updated and deleted items, plus
 * the archived flag and portrait image. Each list getter returns an empty list instead of null, so
 * a caller can apply all three lists in turn without checks.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.lifeticker.models.LiveTickerEnvelopItem;

import java.util.Collections;
import java.util.List;

public class GetUpdateTickerResponse {

    /**
     * These capitalized fields carry no SerializedName, so their names as written decide which
     * keys fill them.
     */
    List<LiveTickerEnvelopItem> NewItems = Collections.EMPTY_LIST;
    List<LiveTickerEnvelopItem> UpdatedItems = Collections.EMPTY_LIST;
    List<LiveTickerEnvelopItem> DeletedItems = Collections.EMPTY_LIST;
    boolean liveContentArchived;
    String portraitImage = "";


    public String getPortraitImage() {
        return portraitImage;
    }

    public boolean isLiveContentArchived() {
        return liveContentArchived;
    }

    public List<LiveTickerEnvelopItem> getNewItems() {
        return NewItems == null ? Collections.EMPTY_LIST : NewItems;
    }

    public List<LiveTickerEnvelopItem> getUpdatedItems() {
        return UpdatedItems == null ? Collections.EMPTY_LIST : UpdatedItems;
    }

    public List<LiveTickerEnvelopItem> getDeletedItems() {
        return DeletedItems == null ? Collections.EMPTY_LIST : DeletedItems;
    }
}
