/*
 * Holds the live overview response: ticker entries, provided live matches, match groups, a last
 * message and a description text. Every list getter returns an empty list when its field is null.
 * getLastMessage returns a new empty LastMessage instead of null, so callers need no null checks.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.MatchGroup;
import at.orf.sport.fussball.overview.models.LastMessage;
import at.orf.sport.fussball.overview.models.LastTicker;

import java.util.Collections;
import java.util.List;

public class GetLiveForOverviewResponse {

    List<LastTicker> lastTickerWebView;
    String liveMatchesDescription = "";
    List<EpgItem> orfProvidedLiveMatches;
    List<MatchGroup> matchGroups;
    LastMessage lastMessage;

    /**
     * Backed by lastTickerWebView; the getter name drops that suffix.
     */
    public List<LastTicker> getLastTicker() {
        return lastTickerWebView == null ? Collections.EMPTY_LIST : lastTickerWebView;
    }

    public String getLiveMatchesDescription() {
        return liveMatchesDescription;
    }

    public List<EpgItem> getOrfProvidedLiveMatches() {
        return orfProvidedLiveMatches == null ? Collections.EMPTY_LIST : orfProvidedLiveMatches;
    }

    public List<MatchGroup> getMatchGroups() {
        return matchGroups == null ? Collections.EMPTY_LIST : matchGroups;
    }

    public LastMessage getLastMessage() {
        // When the field is null, each call creates a separate LastMessage, so repeated calls do
        // not return the same object.
        return lastMessage == null ? new LastMessage() : lastMessage;
    }
}
