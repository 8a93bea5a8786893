/*
 * Receives callbacks from the player's web UI JavaScript and turns them into Android-side actions:
 * it decodes JSON payloads, notifies the listener, seeks the player, or calls the constructor
 * callbacks. Work that touches the listener or player is launched on mainThreadScope, because
 * JavascriptInterface methods are invoked off the main thread. initialize and setListener supply
 * the player, story mode and listener. Until they are called, the null-safe calls make those
 * callbacks do nothing. Payloads that fail to decode are logged and dropped rather than thrown
 * back into the page.
 */
package at.orf.videoplayer.core

import android.graphics.Rect
import android.webkit.JavascriptInterface

import at.orf.videoplayer.MultiStoryMode
import at.orf.videoplayer.ORFVideoPlayerListener
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.e
import at.orf.videoplayer.di.VideoPlayerKoinContext
import at.orf.videoplayer.tracking.ENCRYPTED_ID_KEY

import com.bitmovin.player.api.Player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class VideoPlayerJavascriptInterface(
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
    private val enterPictureInPicture: () -> Unit,
    private val onOegsToggle: (Boolean) -> Unit,
    private val mainThreadScope: CoroutineScope
) {
    /**
     * Stays null until setListener is called, so close and seekbar events that arrive before then
     * are silently lost.
     */
    private var listener: ORFVideoPlayerListener? = null
    private var player: Player? = null
    private var multiStoryMode: MultiStoryMode? = null

    /**
     * Either argument may be null. A later call replaces both values, and segment selection then
     * does nothing when the story mode is null.
     */
    fun initialize(player: Player?, multiStoryMode: MultiStoryMode?) {
        this.player = player
        this.multiStoryMode = multiStoryMode
    }

    fun setListener(listener: ORFVideoPlayerListener) {
        this.listener = listener
    }

    /**
     * Triggered by the javascript custom message interface.
     * Notifies the listener on the main thread that the player should be closed.
     */
    @JavascriptInterface
    fun player_close(data: String): String? {
        // The method returns at once and the close runs later on the main thread. The null return
        // gives the page no result.
        mainThreadScope.launch {
            listener?.close()
        }
        return null
    }

    @JavascriptInterface
    fun return_seekbar_rect(data: String): String? {
        try {
            val seekbarRect = Json.decodeFromString<SeekbarRect>(data)
            logger.d("Parsed seekbar from js callback: $seekbarRect")
            // Each edge goes through toInt because the Android Rect constructor takes integer
            // pixel coordinates.
            mainThreadScope.launch {
                listener?.onSeekbarRectChange(
                    seekbarRect.run {
                        Rect(
                            left.toInt(),
                            top.toInt(),
                            right.toInt(),
                            bottom.toInt()
                        )
                    }
                )
            }
        } catch (exception: SerializationException) {
            logger.e("Failed to parse seekbar rect with string data: $data", exception)
        }
        return null
    }

    @JavascriptInterface
    fun segment_selected(segmentData: String) {
        try {
            val selected = Json.decodeFromString<SegmentSelected>(segmentData)
            val encryptedId = selected.encryptedId
            logger.d("Selected segment: $selected")
            logger.d("Selected segment story mode: $multiStoryMode")
            mainThreadScope.launch {
            // The story mode is read when the coroutine runs, not when the message arrives, and is
            // copied into a local so it can be smart-cast. In gapless mode the first marker with
            // the matching id wins, so a marker at 90500 ms seeks to 90.5 s. In playlist mode the
            // first source whose metadata id matches is started from 0.0. If nothing matches in
            // either mode, no seek happens.
            when (val storyMode = multiStoryMode) {
                // Marker time is converted to seconds for the player seek
                is MultiStoryMode.GaplessStoryMode -> storyMode
                    .markers
                    ?.markersList
                    ?.firstOrNull { marker -> marker.segmentEncryptedId == encryptedId }
                    ?.also { marker -> player?.seek(marker.time.inWholeMilliseconds / 1000.0) }

                is MultiStoryMode.PlaylistStoryMode -> player
                    ?.playlist
                    ?.sources
                    ?.map { source -> source.config }
                    ?.indexOfFirst { sourceConfig -> sourceConfig.metadata?.get(ENCRYPTED_ID_KEY) == encryptedId }
                    ?.takeIf { it != -1 }
                    ?.also { index ->
                        player
                            ?.playlist
                            ?.sources?.getOrNull(index)
                            ?.also { source ->
                                player?.playlist?.seek(source, 0.0)
                            }
                    }

                // Without a story mode the selection is ignored.
                null -> null
            }
            }
        } catch (exception: SerializationException) {
            logger.e("Failed to parse segment data: $segmentData", exception)
        }
    }

    /**
     * The payload is ignored. Unlike close and seekbar events, the callback runs directly on the
     * calling thread, not through mainThreadScope.
     */
    @JavascriptInterface
    fun player_switchtooegs(data: String?) {
        logger.d("OEGS switched on")
        onOegsToggle(true)
    }

    @JavascriptInterface
    fun player_switchfromoegs(data: String?) {
        logger.d("OEGS switched off")
        onOegsToggle(false)
    }

    /**
     * Calls enterPictureInPicture directly on the caller's thread and returns null.
     */
    fun onPictureInPictureEnter(): String? {
        enterPictureInPicture()
        return null
    }
}
