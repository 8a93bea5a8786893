/*
 * Holds a full live ticker load: the envelope items, ticker id, archived flag, title, teaser,
 * image and portrait image texts, and created and modified values. Only the item list is
 * null-guarded by its getter. The strings start empty and the numbers at zero.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.lifeticker.models.LiveTickerEnvelopItem;

import java.util.Collections;
import java.util.List;

public class GetTickerResponse {
    List<LiveTickerEnvelopItem> liveTickerEnvelop = Collections.EMPTY_LIST;
    int liveTickerId;
    boolean liveContentArchived;

    String liveContentTitle = "";
    String liveContentTeaser = "";
    String liveContentImage = "";
    String portraitImage = "";


    /**
     * Returned unchanged as raw longs, with no conversion applied in this class.
     */
    long created;
    long modified;
    public String getPortraitImage() {
        return portraitImage;
    }

    public boolean isLiveContentArchived() {
        return liveContentArchived;
    }

    public List<LiveTickerEnvelopItem> getLiveTickerEnvelop() {
        return liveTickerEnvelop == null ? Collections.EMPTY_LIST : liveTickerEnvelop;
    }

    public String getLiveContentTitle() {
        return liveContentTitle;
    }

    public String getLiveContentTeaser() {
        return liveContentTeaser;
    }

    public String getLiveContentImage() {
        return liveContentImage;
    }

    public int getLiveTickerId() {
        return liveTickerId;
    }

    public long getCreated() {
        return created;
    }

    public long getModified() {
        return modified;
    }
}
