/*
 * Wraps a list of episodes: the no-argument constructor keeps the shared immutable empty list, so
 * adding to it throws, while the other stores the caller's list by reference.
 */
package at.orf.sport.fussball.models;

import java.util.Collections;
import java.util.List;

public class TvThekStrip {

    List<TvThekEpisode> episodeList = Collections.EMPTY_LIST;

    public TvThekStrip() {
    }

    public TvThekStrip(List<TvThekEpisode> episodeList){
        this.episodeList = episodeList;
    }

    public List<TvThekEpisode> getEpisodeList() {
        return episodeList;
    }
}
