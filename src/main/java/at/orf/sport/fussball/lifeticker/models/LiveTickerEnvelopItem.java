/*
 * Models one envelope of a live ticker: ids, type, timestamps, a deletion flag, a display time
 * string and the ticker entries inside it. TickerListService copies these envelope values onto
 * each contained entry when it builds its lists.
 */
package at.orf.sport.fussball.lifeticker.models;

import java.util.Collections;
import java.util.List;

public class LiveTickerEnvelopItem {
    int liveTickerId;
    int envelopType;
    int envelopId;
    List<TickerEntry> liveTickerEnvelopItem = Collections.emptyList();
    long created;
    long modified;
    boolean isDeleted;

    String uhrzeit = "";

    public int getEnvelopType() {
        return envelopType;
    }

    public int getEnvelopId() {
        return envelopId;
    }

    /**
     * A null list, which setLiveTickerEnvelopItem(null) can leave behind, is returned as an empty
     * list so callers can loop and call size() without a null check.
     */
    public List<TickerEntry> getLiveTickerEnvelopItem() {
        return liveTickerEnvelopItem == null ? Collections.emptyList() : liveTickerEnvelopItem;
    }

    public void setLiveTickerEnvelopItem(List<TickerEntry> liveTickerEnvelopItem){
        this.liveTickerEnvelopItem = liveTickerEnvelopItem;
    }
    public boolean isDeleted() {
        return isDeleted;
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

    public String getTimeString(){
        return uhrzeit;
    }
}
