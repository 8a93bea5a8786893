/*
 * Wraps a TvThekEpisode list; the getter returns an immutable empty list when the field is null.
 */
package at.orf.sport.fussball.models;

import java.util.Collections;
import java.util.List;

public class HighlightVideo {

    List<TvThekEpisode> tvThekEpisodes = Collections.emptyList();

    public List<TvThekEpisode> getTvThekEpisodes() {
        return tvThekEpisodes == null ? Collections.EMPTY_LIST : tvThekEpisodes;
    }
}
