/*
 * Callback that receives the TvThekEpisode chosen by a click.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.models.TvThekEpisode;

public interface TvThekClickListener {
    void onTvThekClicked(TvThekEpisode episode);
}
