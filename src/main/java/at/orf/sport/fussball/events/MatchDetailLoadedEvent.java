/*
 * Carries loaded match info, the int request id it answers, and a flag set when an automatic
 * reload produced the result. Receivers can compare the id with their own request and use the flag
 * to treat reloads differently from first loads.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.MatchInfo;

public class MatchDetailLoadedEvent {

    MatchInfo matchDetail;
    int requestId;
    /**
     * Returned by isFromAutoReload; the stored field is named matchDetail but is read through
     * getMatchInfo.
     */
    boolean fromAutoReload;

    public MatchDetailLoadedEvent(MatchInfo matchDetail, int requestId, boolean fromAutoReload) {
        this.matchDetail = matchDetail;
        this.requestId = requestId;
        this.fromAutoReload = fromAutoReload;
    }

    public int getRequestId() {
        return requestId;
    }

    public MatchInfo getMatchInfo() {
        return matchDetail;
    }

    public boolean isFromAutoReload() {
        return fromAutoReload;
    }
}
