/*
 * Carries one loaded Epg for the toolbar; getSubEpg returns it unchanged.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.Epg;

public class ToolbarDataLoadedEvent {

    Epg epg;

    public ToolbarDataLoadedEvent(Epg epg) {
        this.epg = epg;
    }

    public Epg getSubEpg() {
        return epg;
    }
}
