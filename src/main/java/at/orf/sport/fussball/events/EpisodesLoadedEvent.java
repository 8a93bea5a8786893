/*
 * Carries a loaded list of episodes.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.TvThekEpisode;

import java.util.Collections;
import java.util.List;

public class EpisodesLoadedEvent {

    private final List<TvThekEpisode> episodes;

    public EpisodesLoadedEvent (List<TvThekEpisode> episodes) {
        this.episodes = episodes;
    }

    public List<TvThekEpisode> getEpisodes() {
        // A null list becomes an immutable empty list, so callers can iterate without a check but
        // cannot add to the result.
        return episodes == null ? Collections.<TvThekEpisode>emptyList() : episodes;
    }
}
