/*
 * Carries the result of a season-competitions load together with the request id that asked for it,
 * so a listener can match the answer to its request. Each constructor fills one of the two
 * payloads and leaves the other null. The getters hide that null by handing back an empty
 * substitute.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.reqres.GetSeasonCompetitionsResponse;

import java.util.Collections;
import java.util.List;

public class SeasonCompetitionsLoadedEvent {

    GetSeasonCompetitionsResponse seasonCompetitionsResponse;

    String requestId;
    List<SeasonCompetition> seasonCompetition;

    /**
     * Used when the raw response is delivered, so seasonCompetition stays null.
     */
    public SeasonCompetitionsLoadedEvent(GetSeasonCompetitionsResponse response, String requestId) {
        this.seasonCompetitionsResponse = response;
        this.requestId = requestId;
    }

    public SeasonCompetitionsLoadedEvent(List<SeasonCompetition> seasonCompetition, String requestId) {
        this.seasonCompetition = seasonCompetition;
        this.requestId = requestId;
    }

    public List<SeasonCompetition> getSeasonCompetition() {
        // Never returns null. An unset list becomes an immutable empty list, so callers must not
        // add to it.
        return seasonCompetition == null ? Collections.<SeasonCompetition>emptyList() : seasonCompetition;
    }

    public GetSeasonCompetitionsResponse getSeasonCompetitionsResponse() {
        // When no response was given, a new empty response is built on every call, so changes made
        // to it are not kept.
        return this.seasonCompetitionsResponse == null ? new GetSeasonCompetitionsResponse() : seasonCompetitionsResponse;
    }

    public String getRequestId() {
        return requestId;
    }
}
