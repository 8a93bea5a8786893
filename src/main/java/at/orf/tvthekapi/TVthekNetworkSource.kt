/*
 * Defines the loading contract the rest of the library codes against, with
 * OkHttpTVthekNetworkSource as its Retrofit implementation; every method suspends.
 */
package at.orf.tvthekapi

import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekLivestream
import at.orf.tvthekapi.models.TVthekRelatedEpisode
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.tvthekapi.models.TVthekTimeshiftSources
import at.orf.tvthekapi.models.TVthekVideoIdentifier

interface TVthekNetworkSource {
    /**
     * Accepts either identifier kind, and the implementation converts int ids itself.
     */
    suspend fun loadEpisode(tvthekVideoIdentifier: TVthekVideoIdentifier): TVthekEpisode
    suspend fun loadSegment(tvthekVideoIdentifier: TVthekVideoIdentifier): TVthekSegment
    suspend fun loadLivestream(tvthekVideoIdentifier: TVthekVideoIdentifier): TVthekLivestream
    suspend fun loadTimeshiftSources(channelId: Int): TVthekTimeshiftSources
    suspend fun loadTimeshiftStreams(channelId: Int): List<TVthekLivestream>
    suspend fun loadLivestreamDrmToken(): String
    suspend fun loadNextEpisode(episodeId: Int): TVthekEpisode
    /**
     * An override cannot restate this default, so calls that omit limit send null.
     */
    suspend fun loadRecommendations(episodeId: Int, limit: Int? = null): List<TVthekRelatedEpisode>
}
