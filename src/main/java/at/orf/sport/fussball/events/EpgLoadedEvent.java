/*
 * Carries the loaded programme-guide sections, returned as given without a null check.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.Epg;

import java.util.List;

public class EpgLoadedEvent {

    List<Epg> epgs;

    public EpgLoadedEvent(List<Epg> epgs) {
        this.epgs = epgs;
    }

    public List<Epg> getEpgs() {
        return epgs;
    }
}
