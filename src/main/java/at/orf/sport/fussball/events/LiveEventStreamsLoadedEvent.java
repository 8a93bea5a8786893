/*
 * Carries a loaded list of live event streams, stored as episode objects.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.TvThekEpisode;

import java.util.Collections;
import java.util.List;

public class LiveEventStreamsLoadedEvent {

    private final List<TvThekEpisode> liveEventStreams;

    public LiveEventStreamsLoadedEvent (List<TvThekEpisode> liveEventStreams) {
        this.liveEventStreams = liveEventStreams;
    }

    public List<TvThekEpisode> getLiveEventStreams() {
        // A null list becomes an immutable empty list, so iteration needs no check but adding
        // elements to the result would fail.
        return liveEventStreams == null ? Collections.<TvThekEpisode>emptyList() : liveEventStreams;
    }
}
