/*
 * Maps the TvThekEpisodes key to an episode list. Unlike most responses here, the getter returns
 * null when the list is absent.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.models.TvThekEpisode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTvThekEpisodesResponse {
    @SerializedName("TvThekEpisodes")
    public List<TvThekEpisode> TvThekEpisodes;

    public List<TvThekEpisode> getTvThekEpisodes() {
        return TvThekEpisodes;
    }
}
