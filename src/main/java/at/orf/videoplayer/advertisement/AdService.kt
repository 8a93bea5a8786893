/*
 * Decides whether ads run and which pre- and post-roll ads a video gets. It works from an ad
 * configuration, a stored timestamp of the last ad watched long enough, and site ids from an ad
 * mapper. configure sets the configuration that adsEnabled, shouldShowAdNow and getAdMapperId
 * read. getAdItems resolves pre and post site ids and turns each one found into an AdItem through
 * AdItemFactory. onAdStarted waits until the player reports enough ad play time and then stores
 * the current time, which shouldShowAdNow compares against the configured timeout.
 */
package at.orf.videoplayer.advertisement

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import at.orf.sophoravideoapi.models.OonMediaDocumentGetDocument
import at.orf.toolbox.android.getGdprConsentString
import at.orf.tvthekapi.models.TVthekElement
import at.orf.tvthekapi.models.TVthekEpisode
import at.orf.tvthekapi.models.TVthekLivestream
import at.orf.tvthekapi.models.TVthekSegment
import at.orf.videoplayer.AdConfiguration
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import unnamed.VideoApiServiceAdMapper
import unnamed.VideoPlatforms
import unnamed.getVideoTypeFromId

/**
 * Play time, compared against event.time of TimeChanged events, that an ad must reach before it
 * counts as watched.
 */
private const val TIMEOUT_MIN_AD_PLAYTIME_SECONDS = 2

/**
 * Preferences key for the epoch-millisecond time an ad last counted as watched. When the key is
 * absent it reads as 0, so any realistic timeout counts as elapsed.
 */
private const val KEY_TIMESTAMP = "adsTimeoutLastAdPlayedTimestamp"

internal class AdService(
    val context: Context,
    val preferences: SharedPreferences,
    val logger: ORFVideoPlayerLogger,
    val adMapperService: VideoApiServiceAdMapper
) : AdConfiguration {
    /**
     * Starts as the disabled configuration, so shouldShowAdNow returns false and getAdMapperId
     * returns null until configure is called with another configuration.
     */
    var currentConfiguration: AdConfiguration.Configuration = AdConfiguration.Configuration.DisabledAdConfiguration
        private set

    /**
     * Any configuration other than DisabledAdConfiguration counts as enabled.
     */
    override val adsEnabled: Boolean
        get() {
            return when (currentConfiguration) {
                is AdConfiguration.Configuration.DisabledAdConfiguration -> false
                else -> true
            }
        }

    override fun configure(configuration: AdConfiguration.Configuration) {
        currentConfiguration = configuration
    }

    suspend fun onAdStarted(player: Player) {
        logger.d("AdsService: onAdStarted")
        // Suspends for at most five seconds. If it returns false, no timestamp is written, so a
        // short or skipped ad does not block the next one.
        val playedMoreThan2s = awaitMinAdPlaytime(player)

        // user needs to see >2s of the ad so mark it as played
        if (playedMoreThan2s) {
            logger.d("AdsService: Ad played, activating timeout")
            preferences.edit {
                putLong(
                    KEY_TIMESTAMP,
                    System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * An enabled configuration that is not EnabledAdConfiguration gets a timeout of 0 minutes, so
     * ads are allowed as soon as any time has passed since the stored timestamp.
     */
    fun shouldShowAdNow(): Boolean {
        if (!adsEnabled) {
            return false
        }

        // go on if ads are enabled
        val adTimeoutMinutes =
            (currentConfiguration as? AdConfiguration.Configuration.EnabledAdConfiguration)?.adTimeoutMinutes
                ?: 0

        // go on if user had a long time since the last ad
        val lastAdPlayedTimestamp = preferences.getLong(
            KEY_TIMESTAMP,
            0
        )

        // With a 10-minute timeout the limit is 600000 ms. An ad stored 540000 ms ago is not over
        // the limit, so the result is false; one stored 600001 ms ago gives true.
        return adsEnabled && System.currentTimeMillis() - lastAdPlayedTimestamp > adTimeoutMinutes * 60 * 1000L
    }

    /**
     * Episodes and segments use the VOD mapping, livestreams the live mapping. Each position is
     * skipped on its own when no site id is found, so the list may hold zero, one or two items.
     */
    suspend fun getAdItems(videoElement: TVthekElement, playerAdMapperId: String?): List<AdItem> {
        val adItems = mutableListOf<AdItem>()

        // The consent string is read once and shared by both items; a missing query string becomes
        // an empty ad path.
        val gdprConsentData = getGdprConsentString(context)

        val sIdPre: Long?
        val sIdPost: Long?
        when(videoElement) {
            is TVthekEpisode, is TVthekSegment -> {
                // vod video
                sIdPre = getSId(playerAdMapperId, videoElement, VideoAdType.VOD, VideoAdPosition.PRE)
                sIdPost = getSId(playerAdMapperId, videoElement, VideoAdType.VOD, VideoAdPosition.POST)

            }
            is TVthekLivestream -> {
                // live video
                sIdPre = getSId(playerAdMapperId, videoElement, VideoAdType.LIVE, VideoAdPosition.PRE)
                sIdPost = getSId(playerAdMapperId, videoElement, VideoAdType.LIVE, VideoAdPosition.POST)
            }
        }

        // For TVthek elements a pre item and a post item are added whenever getSId yields an id;
        // it yields null only when neither the mapper nor the element has an advertising mapping.
        if (sIdPre != null) adItems += AdItemFactory.createAdItem(
            gdprConsentData,
            "pre",
            sIdPre,
            videoElement.aditionAdvertisingQueryString.orEmpty()
        )

        if (sIdPost != null) adItems += AdItemFactory.createAdItem(
            gdprConsentData,
            "post",
            sIdPost,
            videoElement.aditionAdvertisingQueryString.orEmpty()
        )
        return adItems
    }

    /**
     * Tries the ad-mapper entry for playerAdMapperId first. It falls back to the element's own
     * advertisingMapping when the id is null or the lookup has no value at that path. Example: if
     * the mapper entry has live.app.pre = 5 and no live.app.post, PRE gives 5 and POST gives the
     * element's live post id.
     */
    private suspend fun getSId(
        playerAdMapperId: String?,
        videoElement: TVthekElement,
        adType: VideoAdType,
        adPosition: VideoAdPosition,
    ): Long? {
        return when (adType) {
            VideoAdType.LIVE -> {
                when(adPosition) {
                    VideoAdPosition.PRE -> {
                        playerAdMapperId?.let {
                            adMapperService.getAdMapper().getVideoTypeFromId(playerAdMapperId)?.live?.app?.pre
                        } ?: videoElement.advertisingMapping?.live?.app?.pre
                    }
                    VideoAdPosition.POST -> {
                        playerAdMapperId?.let {
                            adMapperService.getAdMapper().getVideoTypeFromId(playerAdMapperId)?.live?.app?.post
                        } ?: videoElement.advertisingMapping?.live?.app?.post
                    }
                }
            }
            VideoAdType.VOD -> {
                when(adPosition) {
                    VideoAdPosition.PRE -> {
                        playerAdMapperId?.let {
                            adMapperService.getAdMapper().getVideoTypeFromId(playerAdMapperId)?.vod?.app?.pre
                        } ?: videoElement.advertisingMapping?.vod?.app?.pre
                    }
                    VideoAdPosition.POST -> {
                        playerAdMapperId?.let {
                           adMapperService.getAdMapper().getVideoTypeFromId(playerAdMapperId)?.vod?.app?.post
                        } ?: videoElement.advertisingMapping?.vod?.app?.post
                    }
                }
            }
        }
    }

    /**
     * Null whenever the current configuration is not EnabledAdConfiguration.
     */
    fun getAdMapperId(): String? {
        return (currentConfiguration as? AdConfiguration.Configuration.EnabledAdConfiguration)?.tvThekadMapperId
    }

    /**
     * Unlike the TVthek overload, this one has no fallback to the element. A missing mapper id,
     * document type or query string yields an empty list, and so does any type other than "vod" or
     * "live". This code never returns null.
     */
    suspend fun getAdItems(oonVideoElement: OonMediaDocumentGetDocument, playerAdMapperId: String?): List<AdItem>? {
        val adItems = mutableListOf<AdItem>()

        val type = oonVideoElement.type
        if (playerAdMapperId == null || type == null) return adItems
        val gdprConsentData = getGdprConsentString(context)
        val advertisingQueryString = oonVideoElement.advertisingQueryString ?: return adItems
        val videoData = adMapperService.getAdMapper().getVideoTypeFromId(playerAdMapperId)

        var sId: VideoPlatforms? = null
        when(type) {
            "vod" -> sId = videoData?.vod
            "live" -> sId = videoData?.live
        }

        val sIdPre: Long? = sId?.app?.pre
        val sIdPost: Long? = sId?.app?.post

        if (sIdPre != null) {
            adItems += AdItemFactory.createAdItem(gdprConsentData, "pre", sIdPre, advertisingQueryString)
        }

        if (sIdPost != null) {
            adItems += AdItemFactory.createAdItem(gdprConsentData, "post", sIdPost, advertisingQueryString)
        }

        return adItems
    }

    // waits up to 5s until the ad has played for at least 2s
    private suspend fun awaitMinAdPlaytime(player: Player): Boolean = withTimeoutOrNull(5000L) {
        // The listener is kept in a var so the lambda can refer to itself when it unsubscribes.
        var callback: (PlayerEvent.TimeChanged) -> Unit = {}
        suspendCancellableCoroutine<Boolean> { continuation ->
            callback = { event ->
                if (event.time >= TIMEOUT_MIN_AD_PLAYTIME_SECONDS && continuation.isActive) {
                    // The isActive check above keeps events that arrive before unsubscription from
                    // resuming a second time.
                    continuation.resume(true)
                    player.off(callback)
                }
            }
            player.on(PlayerEvent.TimeChanged::class, callback)
            // When the five-second timeout cancels the wait, the listener is removed here, and
            // withTimeoutOrNull's null becomes false.
            continuation.invokeOnCancellation { player.off(callback) }
        }
    } ?: false

    /**
     * Picks the live or vod branch of a mapping in getSId.
     */
    private enum class VideoAdType {
        LIVE, VOD
    }

    /**
     * Picks the pre or post site id within that branch.
     */
    private enum class VideoAdPosition {
        PRE, POST
    }
}
