/*
 * Declares the HTTP endpoints that Retrofit implements for OkHttpTVthekNetworkSource. Paths have
 * no leading slash, so they resolve beneath the versioned base URL. Endpoints keyed by an
 * encrypted id sit under public/, while the rest take plain int ids. Because these are suspend
 * functions returning body types, a non-2xx response throws Retrofit's HttpException instead of
 * returning.
 */
package at.orf.tvthekapi

import at.orf.tvthekapi.models.LivestreamDrmToken
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekLivestream
import at.orf.tvthekapi.models.TVthekRelatedEpisode
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.tvthekapi.models.TVthekTimeshiftSources
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TVThekNetworkInterface {


    @GET("public/episode/encrypted/{encryptedId}")
    suspend fun episode(@Path("encryptedId") encryptedId: String): TVthekEpisode

    @GET("public/livestream/encrypted/{encryptedId}")
    suspend fun livestream(@Path("encryptedId") encryptedId: String): TVthekLivestream

    @GET("livestream/_token")
    suspend fun livestreamDrmToken(): LivestreamDrmToken

    @GET("episode/{episodeId}/next-episode")
    suspend fun nextEpisode(@Path("episodeId") episodeId: Int): TVthekEpisode

    /**
     * A null limit leaves the limit parameter out of the query string entirely.
     */
    @GET("episode/{episodeId}/recommendations")
    suspend fun recommendations(@Path("episodeId") episodeId: Int, @Query("limit") limit: Int? = null): List<TVthekRelatedEpisode>

    @GET("public/segment/encrypted/{encryptedId}")
    suspend fun segment(@Path("encryptedId") encryptedId: String): TVthekSegment

    @GET("timeshift/channel/{channelId}/livestreams")
    suspend fun timeshiftLivestreams(@Path("channelId") channelId: Int): List<TVthekLivestream>

    @GET("timeshift/channel/{channelId}/sources")
    suspend fun timeshiftSources(@Path("channelId") channelId: Int): TVthekTimeshiftSources
}
