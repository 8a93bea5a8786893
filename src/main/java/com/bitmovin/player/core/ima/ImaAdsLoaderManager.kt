/*
 * Creates IMA ads loaders for ad items. It uses an audio display container when no ad view group
 * is set, and otherwise a video container inside a transparent full-size layer. A tweak flag
 * decides whether one loader per kind is shared by all items or each item gets its own, released
 * when attachSession is called for it. Every loader forwards loaded and error events into two
 * shared flows for callers to collect.
 */
package com.bitmovin.player.core.ima

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.AdItemState
import com.bitmovin.player.core.ads.InternalAdConfig
import com.bitmovin.player.core.event.EventEmitter
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ImaAdsLoaderManager(
    private val context: Context,
    private val eventEmitter: EventEmitter,
    private val adConfig: InternalAdConfig,
    private val imaSdkDependencyCreator: AdComponentFactory,
    playerConfig: PlayerConfig,
) : AdsLoaderController {

    // Shared loaders, used when ads loaders are reused across IMA ads
    private var videoAdsLoader: AdsLoader? = null
    private var audioAdsLoader: AdsLoader? = null

    private var adViewGroup: ViewGroup? = null
    private val reuseAdsLoaderAcrossImaAds = playerConfig.tweaksConfig.reuseAdsLoaderAcrossImaAds
    /**
     * Holds only the per-item loaders created while reuse is off; shared loaders are never stored
     * here.
     */
    private val loadersByAdItem = mutableMapOf<AdItemState, AdsLoader>()

    /**
     * With no replay and an unbounded extra buffer, tryEmit never fails for lack of space. An
     * event emitted while nobody collects is dropped.
     */
    override val adsManagerLoadedEvents = MutableSharedFlow<AdsManagerLoadedEvent>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
    )
    override val adErrorEvents = MutableSharedFlow<AdErrorEvent>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
    )

    private val adContainerLayout = FrameLayout(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        adsManagerLoadedEvents.tryEmit(adsManagerLoadedEvent)
    }

    private fun onAdError(adErrorEvent: AdErrorEvent) {
        adErrorEvents.tryEmit(adErrorEvent)
    }

    /**
     * Kept as single lazy instances, so the listeners added in newAdsLoader are the same objects
     * removed in dispose.
     */
    private val adsLoadedListener by lazy {
        AdsLoader.AdsLoadedListener { onAdsManagerLoaded(it) }
    }

    private val adErrorListener by lazy {
        AdErrorEvent.AdErrorListener { onAdError(it) }
    }

    /**
     * Unhooks the listeners from the shared audio and video loaders and releases them, then
     * detaches the ad layer from its parent view.
     */
    override fun dispose() {
        videoAdsLoader?.run {
            removeAdErrorListener(adErrorListener)
            removeAdsLoadedListener(adsLoadedListener)
            release()
            videoAdsLoader = null
        }

        audioAdsLoader?.run {
            removeAdErrorListener(adErrorListener)
            removeAdsLoadedListener(adsLoadedListener)
            release()
            audioAdsLoader = null
        }

        setAdViewGroup(null)
    }

    override fun createAdsLoader(adItem: AdItemState, adPlayer: VideoAdPlayer, imaSdkSettings: ImaSdkSettings): AdsLoader {
        return when {
            // No view group means audio ads. With reuse on, the first call creates and caches the
            // audio loader, and every later call returns it with the player and settings from that
            // first call.
            adViewGroup == null -> { // audio-only ads
                if (reuseAdsLoaderAcrossImaAds) {
                    audioAdsLoader ?: newAdsLoader(adPlayer, imaSdkSettings, null).also {
                        audioAdsLoader = it
                    }
                } else {
                    newAdsLoader(adPlayer, imaSdkSettings, null).also {
                        loadersByAdItem[adItem] = it
                    }
                }
            }
            // Same caching for video: once videoAdsLoader exists, the adItem, adPlayer and
            // imaSdkSettings of later calls are ignored.
            reuseAdsLoaderAcrossImaAds -> {
                videoAdsLoader ?: newAdsLoader(adPlayer, imaSdkSettings, adContainerLayout).also {
                    videoAdsLoader = it
                }
            }
            else -> {
                newAdsLoader(adPlayer, imaSdkSettings, adContainerLayout).also {
                    loadersByAdItem[adItem] = it
                }
            }
        }
    }

    override fun attachSession(scheduledAdItem: AdItemState) {
        // Releases and forgets the loader made for this item while reuse was off. Shared loaders
        // have no entry here, so nothing happens for them.
        loadersByAdItem.remove(scheduledAdItem)?.release()
    }

    private fun newAdsLoader(player: VideoAdPlayer, settings: ImaSdkSettings, viewGroup: ViewGroup?): AdsLoader =
        imaSdkDependencyCreator.createAdsLoader(
            context,
            settings,
            if (viewGroup == null) {
                eventEmitter.emit(PlayerEvent.Info("Prepare new IMA ads loader for audio ads"))
                imaSdkDependencyCreator.createAudioAdDisplayContainer(context, player)
            } else {
                eventEmitter.emit(PlayerEvent.Info("Prepare new IMA ads loader for video ads"))
                imaSdkDependencyCreator.createAdDisplayContainer(viewGroup, player)
            }.apply {
                // Companion slots from the ad config are set on every new display container, audio
                // or video.
                adConfig.companionAdContainers?.let {
                    setCompanionSlots(it.toCompanionSlots(imaSdkDependencyCreator))
                }
            },
        ).apply {
            addAdErrorListener(adErrorListener)
            addAdsLoadedListener(adsLoadedListener)
            toString()
        }

    override fun setAdViewGroup(viewGroup: ViewGroup?) {
        // Moves the ad container layout from the previous view group to the new one
        adViewGroup?.removeView(adContainerLayout)
        // The old parent removes the layer before the new one is stored, so the layer never has
        // two parents. Passing null, as dispose does, leaves it detached and makes later loaders
        // audio ones.
        adViewGroup = viewGroup
        adViewGroup?.addView(adContainerLayout)
    }
}
