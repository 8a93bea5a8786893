/*
 * Drives ad playback by holding one lazily built session bundle and forwarding player controls to
 * it. Construction registers the view-group listener and the ad break handlers, then schedules ads
 * from the player config. That step creates the session only if at least one config item converts.
 * Controls do nothing and getters return defaults while no session exists. Mute, unmute and volume
 * changes each dispatch an AdEvent.Volume to the quartile tracker. Ad break start and finish add
 * and remove a playback event filter, and dispose tears the session down and clears the attached
 * containers.
 */
package com.bitmovin.player.core.ads

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.adplayer.AdPlayer
import com.bitmovin.player.core.advertising.AdWithSources
import com.bitmovin.player.core.advertising.InternalAdItem
import com.bitmovin.player.core.di.PlayerSessionComponent
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.ima.AdsLoaderController
import com.bitmovin.player.core.quartile.AdEvent
import com.bitmovin.player.core.quartile.AdEventDispatcher
import com.bitmovin.player.core.quartile.QuartileTracker
import com.bitmovin.player.core.timer2.AdTimer

internal class AdPlaybackController constructor(
    private val eventEmitter: EventEmitter,
    private val playerConfig: PlayerConfig,
    private val adViewGroupHolder: AdViewGroupHolder,
    private val adEventConsumer: QuartileTracker,
    private val bitmovinAdTracker: AdTimer,
    private val advertisingComponentFactory: PlayerSessionComponent.Factory,
    registeredSurfaceAdLoaders: AdsLoaderController?,
) : PlayerAdapter, AdPlaybackApi {

    /**
     * Stays null until getOrCreateSession first runs, and dispose resets it to null.
     */
    private var session: LazyAdvertisingBundle? = null

    /**
     * Starts with only the optional registered loader; notifyObservers pushes view-group changes
     * to each entry.
     */
    override var adItems: List<AdContainer> =
        registeredSurfaceAdLoaders?.let { listOf(it) } ?: emptyList()

    init {
        adViewGroupHolder.setListener(::notifyObservers)
        registeredSurfaceAdLoaders?.setViewGroup(adViewGroupHolder.viewGroup)
        eventEmitter.on<PlayerEvent.AdBreakStarted>(::onAdBreakStarted)
        eventEmitter.on<PlayerEvent.AdBreakFinished>(::onAdBreakFinished)
        scheduleAdItems()
    }

    private fun getOrCreateSession(): LazyAdvertisingBundle {
        // A new component is created only when no session is stored. If one is stored, the
        // hasSession check below returns it early, so attachment and the Info event happen once
        // per session.
        val session = session ?: advertisingComponentFactory.create().sessionStore

        if (hasSession()) {
            return session
        }
        this.session = session

        // The view handler is always attached; the loader, player and scheduler are attached only
        // when they are AdContainer instances.
        attachAdItem(session.adViewHandler)
        (session.adLoader as? AdContainer)?.let { attachAdItem(it) }
        (session.adPlayer as? AdContainer)?.let { attachAdItem(it) }
        (session.adScheduler as? AdContainer)?.let { attachAdItem(it) }
        eventEmitter.emit(PlayerEvent.Info("Initialize ad playback components"))

        return session
    }

    private fun hasSession() = session != null

    private fun scheduleAdItems() {
        // Config entries that fail conversion are skipped, and an empty result returns before any
        // session is created.
        val additems = playerConfig.advertisingConfig.schedule.mapNotNull {
            it.toInternalAdItem(eventEmitter)
        }
        if (additems.isEmpty()) {
            return
        }

        val session = getOrCreateSession()
        // Items for which getAdBreak gives null, such as those with no source, are dropped rather
        // than scheduled.
        val handled = additems.mapNotNull {
            session.advertisingFactory.getAdBreak(it)
        }
        handled.forEach {
            session.adScheduler.scheduleAd(it)
        }
    }

    private fun createUnmuteAdEvent(
        _isMuted: Boolean,
        videoAdPlayer: AdPlayer,
        ad: AdWithSources,
    ): AdEvent.Volume = AdEvent.Volume(
        _isMuted = _isMuted,
        _volume = videoAdPlayer.volume.toFloat() / 100f,
        ad = ad,
        isConsideredUnmuting = true,
    )

    override fun dispose() {
        bitmovinAdTracker.dispose()
        // The tracker is disposed even without a session; everything after this line runs only
        // when one exists.
        val session = this.session ?: return
        this.session = null
        adViewGroupHolder.setListener(null)
        eventEmitter.off(::onAdBreakStarted)
        eventEmitter.off(::onAdBreakFinished)
        // Removing the filter drops the playback-event filter that an ad break may have left in
        // place.
        eventEmitter.removeFilter(::filterOutPlaybackEvents)
        session.dispose()
        adItems = emptyList()
    }

    /**
     * With no session, these getters report 0.0 time, -1.0 duration and false for every flag.
     */
    override val currentTime: Double
        get() = session?.videoAdPlayer?.currentTime ?: 0.0

    override val duration: Double
        get() = session?.adPlayer?.duration ?: -1.0

    override val isAd: Boolean
        get() = session?.adPlayer?.isAd ?: false

    override val isPaused: Boolean
        get() = session?.videoAdPlayer?.isPaused ?: false

    override val isPlaying: Boolean
        get() = session?.videoAdPlayer?.isPlaying ?: false

    override val isStalled: Boolean
        get() = session?.videoAdPlayer?.isStalled ?: false

    /**
     * Reports the scheduler's readiness, not the player's playing flag.
     */
    override fun isAdPlaying(): Boolean = session?.adScheduler?.isReady() ?: false

    override fun mute() {
        val session = session ?: return
        val videoAdPlayer = session.videoAdPlayer ?: return
        // The muted state is read before mute so that the event carries the prior state.
        val wasMuted = videoAdPlayer.isMuted

        videoAdPlayer.mute()

        // The dispatcher passes each ad to the lambda. The volume is divided by 100, so 75 becomes
        // 0.75.
        AdEventDispatcher.dispatch(adEventConsumer) { ad ->
            createMuteAdEvent(
                wasMuted,
                videoAdPlayer,
                ad,
            )
        }
    }

    override fun pause() {
        session?.adPlayer?.pause()
    }

    override fun play() {
        val session = session ?: return

        session.adPlayer.play()
        // Starts the ad player first, then initializes the scheduler; both calls are skipped
        // without a session.
        session.adScheduler.initialize()
    }

    override fun setVolume(volume: Int) {
        val session = session ?: return
        val videoAdPlayer = session.videoAdPlayer ?: return
        videoAdPlayer.volume = volume
        AdEventDispatcher.dispatch(adEventConsumer) { ad -> createVolumeAdEvent(videoAdPlayer, volume, ad) }
    }

    override fun skipAd() {
        session?.adPlayer?.skip()
    }

    override fun unmute() {
        val session = session ?: return
        val videoAdPlayer = session.videoAdPlayer ?: return
        val wasMuted = videoAdPlayer.isMuted

        videoAdPlayer.unmute()

        AdEventDispatcher.dispatch(adEventConsumer) { ad ->
            createUnmuteAdEvent(
                wasMuted,
                videoAdPlayer,
                ad,
            )
        }
    }

    override fun attachAdItem(adContainer: AdContainer) {
        super<AdPlaybackApi>.attachAdItem(adContainer)
    }

    /**
     * isConsideredUnmuting mirrors the player's current muted state, and the volume comes from the
     * argument, so 40 gives 0.4.
     */
    private fun createVolumeAdEvent(
        videoAdPlayer: AdPlayer,
        volume: Int,
        ad: AdWithSources,
    ):AdEvent.Volume = AdEvent.Volume(
        _isMuted = videoAdPlayer.isMuted,
        _volume = volume.toFloat() / 100f,
        ad = ad,
        isConsideredUnmuting = videoAdPlayer.isMuted,
    )

    private fun createMuteAdEvent(
        wasMuted: Boolean,
        videoAdPlayer: AdPlayer,
        ad: AdWithSources,
        ): AdEvent.Volume = AdEvent.Volume(
        _isMuted = wasMuted,
        _volume = videoAdPlayer.volume.toFloat() / 100f,
        ad = ad,
        isConsideredUnmuting = false,
    )

    fun notifyObservers(old: ViewGroup?, new: ViewGroup?) {
        // Every attached container receives the new view group; the old one is not used.
        adItems.forEach { item ->
            item.setViewGroup(new)
        }
    }

    private fun onAdBreakStarted(event: PlayerEvent.AdBreakStarted) {
        // The filter is added only when a session exists, so content events keep flowing
        // otherwise.
        if (session == null) return
        eventEmitter.addFilter(::filterOutPlaybackEvents)
    }

    private fun onAdBreakFinished(event: PlayerEvent.AdBreakFinished) {
        val session = session ?: return
        // The ad player is unloaded at each break end, and the filter is removed so content
        // playback events pass again.
        session.videoAdPlayer?.unload()
        eventEmitter.removeFilter(::filterOutPlaybackEvents)
    }

    override fun load(adItem: InternalAdItem) {
        // Unlike the getters, load creates the session on demand; a null break from getAdBreak is
        // silently skipped.
        val session = getOrCreateSession()
        val adBreak = session.advertisingFactory.getAdBreak(adItem)
        adBreak?.let {
            session.adScheduler.scheduleAd(it)
        }
    }
}
