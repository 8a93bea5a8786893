/*
 * Builds pre-roll and post-roll AdItems and limits how often ads are shown. configure sets the ads
 * configuration, and both adsEnabled and shouldShowAdNow read it. onAdStarted waits until the ad
 * playhead reaches two seconds, then stores the time in SharedPreferences. shouldShowAdNow
 * compares that stored time with adTimeoutMinutes. The getAdItems overloads look up SIDs through
 * the mapper returned by adMapperService: the TVthekElement overload can fall back to the
 * element's own advertisingMapping, and the document overload has no fallback.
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
import at.orf.videoplayer.ORFAdsConfiguration
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import unnamed.VideoApiServiceAdMapper
import unnamed.getVideoTypeFromId

/**
 * Constants for Advertisements
 */

/** Key for the timestamp of the last played ad */
private const val KEY_TIMESTAMP = "adsTimeoutLastAdPlayedTimestamp"

/** The minimum time the ad needs to be played in order to start the timeout */
private const val TIMEOUT_MIN_AD_PLAYTIME_SECONDS = 2

class AdsService(
        val context: Context,
        val preferences: SharedPreferences,
        val logger: ORFVideoPlayerLogger,
        val adMapperService: VideoApiServiceAdMapper
) : ORFAdsConfiguration {

    private enum class VideoAdType { LIVE, VOD }
    private enum class VideoAdPosition { PRE, POST }

    /**
     * Starts as disabled and changes only through configure, because the setter is private.
     */
    var currentConfiguration: ORFAdsConfiguration.Configuration
            = ORFAdsConfiguration.Configuration.DisabledAdsConfiguration
        private set

    /**
     * Any EnabledAdsConfiguration counts as enabled, including one with a timeout of 0.
     */
    override val adsEnabled: Boolean
        get() = currentConfiguration !is ORFAdsConfiguration.Configuration.DisabledAdsConfiguration

    override fun configure(configuration: ORFAdsConfiguration.Configuration) {
        currentConfiguration = configuration
    }

    /**
     * awaitMinAdPlaytime either returns true or throws TimeoutCancellationException after 5 s, and
     * that exception leaves this method before any timestamp is written.
     */
    suspend fun onAdStarted(player: Player) {
        logger.d("AdsService: onAdStarted")

        // Sometimes, the advert starts, but the video does not play. In this case, we do not
        // want to activate the ad timeout, because the user did not see any ad. So, we just
        // wait some seconds and check if the time changes after the advert has been started.
        val continuePlaying = awaitMinAdPlaytime(player)
        if(continuePlaying) {
            logger.d("AdsService: Ad played, activating timeout")

            // Update the last ad timestamp
            preferences.edit {
                // Wall-clock milliseconds, which shouldShowAdNow subtracts from the current time.
                putLong(KEY_TIMESTAMP, System.currentTimeMillis())
            }
        }
    }

    fun shouldShowAdNow(): Boolean {
        if(!adsEnabled) {
            return false
        }

        val timeout = (currentConfiguration as? ORFAdsConfiguration.Configuration.EnabledAdsConfiguration)?.adTimeoutMinutes ?: 0
        val lastAdTimeMillis = preferences.getLong(KEY_TIMESTAMP, 0)
        // Example: with a timeout of 30, an ad is shown only once more than 1,800,000 ms have
        // passed since the stored time. If no timestamp is stored, the default of 0 makes the
        // elapsed time equal to the epoch time, so an ad is shown.
        return adsEnabled && (System.currentTimeMillis() - lastAdTimeMillis) > timeout * 60 * 1000L
    }

    /**
     * Returns at most two items, pre before post, and each is added only when its SID is non-null.
     * A null query string is passed on as an empty string.
     */
    suspend fun getAdItems(element: TVthekElement, adMapperId: String?) = buildList {
        val gdprConsent = getGdprConsentString(context)

        // As an expression, this when has no else branch, so it compiles only if these three types
        // cover every TVthekElement.
        val sidPre = when(element) {
            is TVthekLivestream -> getSId(adMapperId, element, VideoAdType.LIVE, VideoAdPosition.PRE)
            is TVthekEpisode, is TVthekSegment -> getSId(adMapperId, element, VideoAdType.VOD, VideoAdPosition.PRE)
        }

        val sidPost = when(element) {
            is TVthekLivestream -> getSId(adMapperId, element, VideoAdType.LIVE, VideoAdPosition.POST)
            is TVthekEpisode, is TVthekSegment -> getSId(adMapperId, element, VideoAdType.VOD, VideoAdPosition.POST)
        }

        sidPre?.let { add(AdItemFactory.createAdItem(gdprConsent, "pre", it, element.aditionAdvertisingQueryString.orEmpty())) }
        sidPost?.let { add(AdItemFactory.createAdItem(gdprConsent, "post", it, element.aditionAdvertisingQueryString.orEmpty())) }
    }

    /**
     * Walks idHint, the mapper's video type, live or vod, app, and then pre or post. The first
     * null in that walk leaves the override null.
     */
    private suspend fun getSId(idHint: String?, element: TVthekElement, type: VideoAdType, position: VideoAdPosition): Long? {
        val sidOverride = idHint?.let { id ->
            adMapperService.getAdMapper().getVideoTypeFromId(id)?.let { videoType ->
                when(type) {
                    VideoAdType.LIVE -> videoType.live
                    VideoAdType.VOD -> videoType.vod
                }?.let { platformSids ->
                    platformSids.app?.let { sid ->
                        when(position) {
                            VideoAdPosition.PRE -> sid.pre
                            VideoAdPosition.POST -> sid.post
                        }
                    }
                }
            }
        }

        // Any null in the override chain falls back to the mapping delivered with the element; an
        // element without one gives no SID.
        return sidOverride ?: run { // fallback to what the backend returned
            // Because run is inline, the return null here exits getSId itself and skips the
            // position lookup.
            val sids = element.advertisingMapping?.let {
                when(type) {
                    VideoAdType.LIVE -> it.live
                    VideoAdType.VOD -> it.vod
                }
            } ?: return null

            when (position) {
                VideoAdPosition.PRE -> sids.app.pre
                VideoAdPosition.POST -> sids.app.post
            }
        }
    }

    /**
     * Unlike the element overload, there is no fallback here. A missing adMapperId, type or
     * advertisingQueryString yields an empty list.
     */
    suspend fun getAdItems(document: OonMediaDocumentGetDocument, adMapperId: String?) = buildList {
        val type = document.type // Requires live / vod to be set
        if (adMapperId == null || type == null) return@buildList
        val gdprConsent = getGdprConsentString(context)
        val advertisingQueryString = document.advertisingQueryString ?: return@buildList // requires the advertising query string

        val videoType = adMapperService.getAdMapper().getVideoTypeFromId(adMapperId)

        // The match is exact, so a type such as "VOD", or an unknown id that leaves videoType
        // null, gives no items.
        val sids = when(type) {
            "vod" -> videoType?.vod?.app
            "live" -> videoType?.live?.app
            else -> null
        }

        sids?.pre?.let { sidPre ->
            add(AdItemFactory.createAdItem(gdprConsent, "pre", sidPre, advertisingQueryString))
        }

        sids?.post?.let { sidPost ->
            add(AdItemFactory.createAdItem(gdprConsent, "post", sidPost, advertisingQueryString))
        }
    }

    /**
     * Resolves on the first TimeChanged event whose time is at least 2. For example, events at
     * 0.5, 1.4 and 2.1 resume at 2.1. withTimeout cancels the wait after 5000 ms.
     */
    private suspend fun awaitMinAdPlaytime(player: Player): Boolean =
        withTimeout(5000) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                var callback: (PlayerEvent.TimeChanged) -> Unit = {}
                callback = { event ->
                    if (event.time >= TIMEOUT_MIN_AD_PLAYTIME_SECONDS && continuation.isActive) {
                        continuation.resume(true)
                        player.off(callback)
                    }
                }

                player.on(PlayerEvent.TimeChanged::class, callback)

                // Unregisters the listener when the wait is cancelled, including by the timeout,
                // so it does not keep firing.
                continuation.invokeOnCancellation {
                    player.off(callback)
                }
            }
        }
}
