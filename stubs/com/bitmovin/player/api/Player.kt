// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.EventHandlers
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceErrorCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.playlist.PlaylistApi
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig

/**
 * The player. This stand-in decodes nothing: it keeps the loaded source or playlist, whether it is
 * playing, the time, muted and time shift, and emits the events that follow from each call.
 * Ready comes after a load on the main looper (as a real player reports it once the stream is
 * prepared); every other event is emitted during the call that causes it. Time does not run by
 * itself: [advanceTime] moves it, as playback would.
 */
class Player(
    val context: Context,
    playerConfig: PlayerConfig = PlayerConfig(),
    val analyticsConfig: AnalyticsPlayerConfig = AnalyticsPlayerConfig.Disabled,
) : EventEmitter {
    val config: PlayerConfig = playerConfig

    private val handlers = EventHandlers()
    private val loadedSources = mutableListOf<Source>()
    private val pendingAds = mutableListOf<AdItem>()
    private var loadCount = 0

    var source: Source? = null
        private set
    var isPlaying: Boolean = false
        private set
    val isPaused: Boolean get() = source != null && !isPlaying
    var currentTime: Double = 0.0
        private set
    var isMuted: Boolean = false
        private set
    /** Offset from the live edge in seconds (0 or negative). */
    var timeShift: Double = 0.0
        private set
    var isAd: Boolean = false
        private set
    var isDestroyed: Boolean = false
        private set
    /**
     * Fixed here: never stalled, never casting, speed always 1. Unlike the Bitmovin player, where
     * these follow the stream, the cast session and setPlaybackSpeed.
     */
    val isStalled: Boolean = false
    val isCasting: Boolean = false
    val playbackSpeed: Float = 1f
    val isLive: Boolean get() = source?.isLive == true
    val duration: Double get() = source?.let { if (it.isLive) Double.POSITIVE_INFINITY else it.duration } ?: -1.0
    val playbackVideoData: VideoQuality? = null

    /** Stand-in only: the ad items scheduled and not yet played. */
    val scheduledAds: List<AdItem> get() = pendingAds.toList()

    val playlist: PlaylistApi = object : PlaylistApi {
        override val sources: List<Source> get() = loadedSources.toList()

        override fun seek(source: Source, time: Double) {
            if (source !in loadedSources) return
            transitionTo(source)
            this@Player.seek(time)
        }
    }

    override fun <E : Event> on(eventClass: kotlin.reflect.KClass<E>, action: (E) -> Unit) = handlers.on(eventClass, action)

    override fun <E : Event> off(callback: (E) -> Unit) = handlers.off(callback)

    fun load(source: Source) = load(PlaylistConfig(listOf(source)))

    fun load(sourceConfig: SourceConfig) = load(Source(sourceConfig))

    fun load(playlistConfig: PlaylistConfig) {
        unload()
        val load = ++loadCount
        loadedSources += playlistConfig.sources
        source = loadedSources.firstOrNull()
        for (item in loadedSources) {
            emitSourceEvent(item, SourceEvent.Load(item))
            if (item.config.url.isBlank()) {
                emitSourceEvent(item, SourceEvent.Error(SourceErrorCode.FileNotFound, "Source has no URL"))
            } else {
                emitSourceEvent(item, SourceEvent.Loaded(item))
            }
        }
        if (loadedSources.none { it.config.url.isBlank() }) {
            onMainLooper { if (load == loadCount && source != null) emit(PlayerEvent.Ready()) }
        }
    }

    fun play() {
        if (source == null || isPlaying) return
        playAdBreaks("pre")
        isPlaying = true
        emit(PlayerEvent.Playing(currentTime))
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        emit(PlayerEvent.Paused(currentTime))
    }

    fun seek(time: Double) {
        if (source == null) return
        val target = if (duration > 0 && !isLive) time.coerceIn(0.0, duration) else time.coerceAtLeast(0.0)
        emit(PlayerEvent.Seek(currentTime, target))
        currentTime = target
        emit(PlayerEvent.Seeked())
        emit(PlayerEvent.TimeChanged(currentTime))
    }

    fun timeShift(offset: Double) {
        if (source == null) return
        emit(PlayerEvent.TimeShift(timeShift, offset))
        timeShift = offset.coerceAtMost(0.0)
        emit(PlayerEvent.TimeShifted())
    }

    fun mute() {
        // No PlayerEvent.Muted is emitted here, nor Unmuted by unmute, unlike the Bitmovin player,
        // which emits both.
        isMuted = true
    }

    fun unmute() {
        isMuted = false
    }

    fun scheduleAd(adItem: AdItem) {
        pendingAds += adItem
        emit(PlayerEvent.AdScheduled(pendingAds.size))
    }

    fun unload() {
        isPlaying = false
        currentTime = 0.0
        timeShift = 0.0
        val removed = loadedSources.toList()
        loadedSources.clear()
        source = null
        removed.forEachIndexed { index, item -> emit(PlayerEvent.SourceRemoved(item, index)) }
    }

    fun destroy() {
        unload()
        pendingAds.clear()
        isDestroyed = true
    }

    /**
     * Stand-in only: lets [seconds] of playback pass while playing. At the end of a VOD source the
     * next source of the playlist follows; after the last, the post-roll ads are played and the
     * player pauses.
     */
    fun advanceTime(seconds: Double) {
        val current = source ?: return
        if (!isPlaying) return
        val end = current.duration
        currentTime += seconds
        if (!current.isLive && end > 0 && currentTime >= end) {
            currentTime = end
            emit(PlayerEvent.TimeChanged(currentTime))
            val next = loadedSources.getOrNull(loadedSources.indexOf(current) + 1)
            if (next != null) {
                transitionTo(next)
                currentTime = 0.0
            } else {
                playAdBreaks("post")
                isPlaying = false
                emit(PlayerEvent.Paused(currentTime))
            }
        } else {
            emit(PlayerEvent.TimeChanged(currentTime))
        }
    }

    private fun transitionTo(next: Source) {
        val from = source ?: return
        if (from === next) return
        source = next
        currentTime = 0.0
        emit(PlayerEvent.PlaylistTransition(from, next))
    }

    private fun playAdBreaks(position: String) {
        val due = pendingAds.filter { it.position == position }
        if (due.isEmpty()) return
        pendingAds.removeAll(due)
        emit(PlayerEvent.AdBreakStarted())
        for (ad in due) {
            isAd = true
            if (ad.sources.isEmpty()) {
                emit(PlayerEvent.AdError(ad, 0, "Ad item has no source"))
            } else {
                emit(PlayerEvent.AdStarted(ad.sources.first().tag, 0.0, ad.position))
                emit(PlayerEvent.AdFinished())
            }
        }
        isAd = false
        emit(PlayerEvent.AdBreakFinished())
    }

    private fun emitSourceEvent(item: Source, event: SourceEvent) {
        item.emit(event)
        emit(event)
    }

    private fun emit(event: Event) = handlers.emit(event)

    private fun onMainLooper(block: () -> Unit) {
        val looper = runCatching { Looper.getMainLooper() }.getOrNull()
        if (looper == null) block() else Handler(looper).post(block)
    }
}
