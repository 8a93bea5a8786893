/*
 * Delivers a season's match groups and standings in one event. getStandings turns a null list into
 * an empty one, while getMatchGroups returns whatever was passed, null included.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.MatchGroup;
import at.orf.sport.fussball.models.Standing;

import java.util.Collections;
import java.util.List;

public class SeasonDetailLoadedEvent {

    List<MatchGroup> MatchGroups;
    List<Standing> standings;

    public SeasonDetailLoadedEvent(List<MatchGroup> matchGroups, List<Standing> standings) {
        this.MatchGroups = matchGroups;
        this.standings = standings;
    }

    public List<MatchGroup> getMatchGroups() {
        return MatchGroups;
    }

    public List<Standing> getStandings() {
        return standings == null ? Collections.<Standing>emptyList() : standings;
    }
}
