/*
 * Carries loaded fan facts; the getter returns the list exactly as it was passed in, even if null.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.FanFact;

import java.util.List;

public class FanFactLoadedEvent {

    List<FanFact> fanFacts;

    public FanFactLoadedEvent(List<FanFact> fanFacts) {
        this.fanFacts = fanFacts;
    }

    public List<FanFact> getFanFacts() {
        return fanFacts;
    }
}
