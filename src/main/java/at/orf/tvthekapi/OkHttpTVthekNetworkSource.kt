/*
 * Implements TVthekNetworkSource on top of Retrofit and OkHttp. The constructor fixes the base URL
 * from the chosen source and API version. It builds a Moshi instance with sprite-source and
 * date-time adapters and hands it to Retrofit, which generates the TVThekNetworkInterface that
 * every load method calls. Loaders that take a TVthekVideoIdentifier pass an encrypted id through
 * unchanged and turn an int id into the encrypted path form first, using a separate conversion for
 * each kind. The other loaders forward their arguments directly, and all state is built once at
 * construction and only read afterwards.
 */
package at.orf.tvthekapi

import at.orf.tvthekapi.models.LivestreamDrmToken
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekLivestream
import at.orf.tvthekapi.models.TVthekRelatedEpisode
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.tvthekapi.models.TVthekSpriteSourcesAdapter
import at.orf.tvthekapi.models.TVthekTimeshiftSources
import at.orf.tvthekapi.models.TVthekVideoIdentifier
import at.orf.tvthekapi.util.toEncryptedEpisodeId
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import kotlin.io.encoding.Base64
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit sends every request through okHttpClient, so interceptors or timeouts must be set on
 * the client passed in here.
 */
internal class OkHttpTVthekNetworkSource(
    apiVersion: String,
    tvThekSource: TVthekSource = TVthekSource.LIVE,
    okHttpClient: OkHttpClient = getDefaultOkHttpClient()
) : TVthekNetworkSource {

    /**
     * Fills the {version} placeholder, so LIVE with apiVersion "v4" ends in ".../api/v4/". The
     * trailing slash kept from the enum lets the relative paths in TVThekNetworkInterface resolve
     * beneath it.
     */
    val baseUrl = tvThekSource.url.replace("{version}", apiVersion)

    /**
     * Adapters registered with add are consulted before those from addLast, so
     * LocaleDateTimeAdapter handles LocalDateTime only when no earlier adapter claims that type.
     */
    private val moshi = Moshi.Builder()
        .add(TVthekSpriteSourcesAdapter)
        .addLast(LocaleDateTimeAdapter)
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Retrofit generates this implementation at runtime and, unless eager validation is enabled,
     * checks each method's annotations only on its first call.
     */
    private val apiService: TVThekNetworkInterface = retrofit.create(TVThekNetworkInterface::class.java)

    override suspend fun loadEpisode(tvthekVideoIdentifier: TVthekVideoIdentifier): TVthekEpisode {
        // The when has no else branch because it is an expression and the compiler requires both
        // identifier kinds to be covered. A new kind therefore fails compilation here and in the
        // two loaders below until it is handled.
        return when (tvthekVideoIdentifier) {
            is TVthekVideoIdentifier.TVthekEncryptedId -> apiService.episode(tvthekVideoIdentifier.encryptedId)
            is TVthekVideoIdentifier.TVthekIntId -> apiService.episode(tvthekVideoIdentifier.id.toEncryptedEpisodeId())
        }
    }

    // The encrypted id is the Base64 form of a fixed prefix followed by the numeric id.
    private fun Int.encryptSegmentId(): String {
        // The "+ this" appends the receiver's decimal text, so 42 appends "42" and -5 appends
        // "-5". toByteArray encodes the result as UTF-8 before Base64 is applied with the standard
        // alphabet and padding.
        val plaintextSkeleton = "8783hjd7293kmd" + this
        return Base64.encode(plaintextSkeleton.toByteArray())
    }

    override suspend fun loadSegment(tvthekVideoIdentifier: TVthekVideoIdentifier): TVthekSegment {
        return when (tvthekVideoIdentifier) {
            is TVthekVideoIdentifier.TVthekEncryptedId -> apiService.segment(tvthekVideoIdentifier.encryptedId)
            is TVthekVideoIdentifier.TVthekIntId -> apiService.segment(tvthekVideoIdentifier.id.encryptSegmentId())
        }
    }

    /**
     * Uses the same construction as encryptSegmentId but with its own prefix, so the same int
     * yields different path ids for a livestream and a segment.
     */
    private fun Int.encryptLivestreamId(): String {
        val plaintextSkeleton = "8876324jshjd7293ktd" + this
        return Base64.encode(plaintextSkeleton.toByteArray())
    }

    override suspend fun loadLivestream(tvthekVideoIdentifier: TVthekVideoIdentifier): TVthekLivestream {
        return when (tvthekVideoIdentifier) {
            is TVthekVideoIdentifier.TVthekEncryptedId -> apiService.livestream(tvthekVideoIdentifier.encryptedId)
            is TVthekVideoIdentifier.TVthekIntId -> apiService.livestream(tvthekVideoIdentifier.id.encryptLivestreamId())
        }
    }

    override suspend fun loadTimeshiftSources(channelId: Int): TVthekTimeshiftSources {
        return apiService.timeshiftSources(channelId = channelId)
    }

    override suspend fun loadTimeshiftStreams(channelId: Int): List<TVthekLivestream> {
        return apiService.timeshiftLivestreams(channelId = channelId)
    }

    /**
     * Only the base64 field of the token response is returned, so callers never see the
     * LivestreamDrmToken wrapper.
     */
    override suspend fun loadLivestreamDrmToken(): String {
        return apiService.livestreamDrmToken().base64
    }

    override suspend fun loadNextEpisode(episodeId: Int): TVthekEpisode {
        return apiService.nextEpisode(episodeId = episodeId)
    }

    override suspend fun loadRecommendations(
        episodeId: Int,
        limit: Int?
    ): List<TVthekRelatedEpisode> {
        // A null limit is passed through unchanged, and Retrofit then leaves it out of the query.
        return apiService.recommendations(episodeId = episodeId, limit = limit)
    }

    /**
     * Writing uses LocalDateTime.toString, which carries no offset. Reading requires an ISO
     * date-time with an offset, such as a trailing Z or +01:00, and then drops that offset,
     * keeping the wall-clock fields as written rather than converting them. Input without an
     * offset makes parse throw.
     */
    private object LocaleDateTimeAdapter {
        @ToJson
        fun localDateToJson(localDateTime: LocalDateTime): String = localDateTime.toString()

        @FromJson
        fun jsonToLocalDate(json: String): LocalDateTime = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(json).toLocalDateTime()

    }
}

/**
 * The client used when none is passed in: OkHttp's defaults, no interceptors.
 */
internal fun getDefaultOkHttpClient(): OkHttpClient = OkHttpClient()
