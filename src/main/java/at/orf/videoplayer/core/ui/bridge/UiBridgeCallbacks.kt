/*
 * Receives the page-script events that the JavaScript bridge has decoded, one method per event
 * kind, with decoded values as arguments.
 */
package at.orf.videoplayer.core.ui.bridge

import android.graphics.Rect

interface UiBridgeCallbacks {
    fun onClose()
    fun onSegmentSelected(encryptedId: String)
    fun onRecommendedEpisodeSelected(encryptedId: String)
    fun onOegsToggle(oegsEnabled: Boolean)
    fun onShowOverlay()
    fun onSeekbarRectChange(dpRect: Rect)
    fun onBackButtonEnabledChange(enabled: Boolean)
}
