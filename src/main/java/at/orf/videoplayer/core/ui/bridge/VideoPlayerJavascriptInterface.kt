/*
 * Exposes methods that page script in a WebView can call by name, and turns each call into one
 * UiBridgeCallbacks call. Payloads that carry data are JSON strings decoded with
 * kotlinx.serialization into SeekbarRect, SegmentSelected or RelatedItemSelected. If decoding
 * throws SerializationException, the error is logged and that callback is skipped. Methods without
 * a payload ignore their argument.
 */
package at.orf.videoplayer.core.ui.bridge

import android.graphics.Rect
import android.webkit.JavascriptInterface

import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.d
import at.orf.videoplayer.e
import at.orf.videoplayer.di.VideoPlayerKoinContext

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class VideoPlayerJavascriptInterface(
    private val callbacks: UiBridgeCallbacks,
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get()
) {

    @JavascriptInterface
    fun player_close(data: String): String? {
        callbacks.onClose()
        return null
    }

    @JavascriptInterface
    fun return_seekbar_rect(data: String): String? {
        try {
            // With the default Json settings, a payload with keys the class does not declare fails
            // to decode and ends in the catch below.
            val seekbarRect = Json.decodeFromString<SeekbarRect>(data)
            logger.d("Parsed seekbar from js callback: $seekbarRect")
            // Each float is cut toward zero by toInt, so left 12.7 becomes 12. The x, y, width and
            // height fields are not used.
            callbacks.onSeekbarRectChange(
                Rect(
                    seekbarRect.left.toInt(),
                    seekbarRect.top.toInt(),
                    seekbarRect.right.toInt(),
                    seekbarRect.bottom.toInt()
                )
            )
        } catch (e: SerializationException) {
            logger.e("Failed to parse seekbar rect with string data: $data", e)
        }
        // Returns null on both success and parse failure.
        return null
    }

    @JavascriptInterface
    fun segment_selected(segmentData: String) {
        try {
            val segment = Json.decodeFromString<SegmentSelected>(segmentData)
            logger.d("Selected segment: $segment")
            callbacks.onSegmentSelected(segment.encryptedId)
        } catch (e: SerializationException) {
            logger.e("Failed to parse segment data: $segmentData", e)
        }
    }

    @JavascriptInterface
    fun player_switchtooegs(data: String?) {
        logger.d("OEGS switched on")
        callbacks.onOegsToggle(true)
    }

    @JavascriptInterface
    fun player_switchfromoegs(data: String?) {
        logger.d("OEGS switched off")
        callbacks.onOegsToggle(false)
    }

    @JavascriptInterface
    fun player_show_overlay(data: String?) {
        logger.d("show overlay")
        callbacks.onShowOverlay()
    }

    @JavascriptInterface
    fun player_related_item_selected(data: String) {
        try {
            val relatedItemSelected = Json.decodeFromString<RelatedItemSelected>(data)
            logger.d("Selected related item: $relatedItemSelected")
            callbacks.onRecommendedEpisodeSelected(relatedItemSelected.encryptedId)
        } catch (e: SerializationException) {
            logger.e("Failed to parse related element data: $data", e)
        }
    }

    @JavascriptInterface
    fun player_ui_on_request_handle_backbutton(data: String) {
        // A request sets back-button handling to true, and the matching clear call below sets it
        // to false.
        callbacks.onBackButtonEnabledChange(true)
    }

    @JavascriptInterface
    fun player_ui_on_clear_handle_backbutton(data: String) {
        callbacks.onBackButtonEnabledChange(false)
    }

}
