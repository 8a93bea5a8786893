/*
 * Bundles everything one live-now load produced. This includes a top programme item, match groups,
 * a short match list, a description text, the last message and the last ticker entries, together
 * with the string id of the request they answer. The event stores these values and hands them back
 * unchanged.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.MatchGroup;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.overview.models.LastMessage;
import at.orf.sport.fussball.overview.models.LastTicker;

import java.util.List;

public class LiveNowLoadedEvent {

    /**
     * Lets a receiver ignore results of requests it did not send.
     */
    String requestId;
    EpgItem liveTopEpgItem;
    List<MatchGroup> matchGroups;
    /**
     * No size limit is enforced here; the list is kept exactly as the constructor received it.
     */
    List<MatchInfo> max5MatchInfos;
    String liveMatchesDescription;
    LastMessage lastMessage;
    List<LastTicker> lastTicker;

    public LiveNowLoadedEvent(String requestId, EpgItem liveTopEpgItem, List<MatchGroup> matchGroups,
                              List<MatchInfo> max5MatchInfos, String liveMatchesDescription, LastMessage lastMessage,
                              List<LastTicker> lastTicker) {
        // All arguments are stored without null checks, so any getter may return null.
        this.requestId = requestId;
        this.max5MatchInfos = max5MatchInfos;
        this.liveTopEpgItem = liveTopEpgItem;
        this.matchGroups = matchGroups;
        this.liveMatchesDescription = liveMatchesDescription;
        this.lastMessage = lastMessage;
        this.lastTicker = lastTicker;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<MatchInfo> getMax5MatchInfos() {
        return max5MatchInfos;
    }

    public List<LastTicker> getLastTicker() {
        return lastTicker;
    }

    public EpgItem getLiveTopEpgItem() {
        return liveTopEpgItem;
    }

    public List<MatchGroup> getMatchGroups() {
        return matchGroups;
    }

    public String getLiveMatchesDescription() {
        return liveMatchesDescription;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }
}
