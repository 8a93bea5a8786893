/*
 * Receives the user actions that UiManager forwards from the player UI to its owner.
 */
package at.orf.videoplayer.core.ui

import android.graphics.Rect

internal interface UiManagerCallback {
    fun onShowOverlay()
    fun onClose()
    fun onRecommendedEpisodeSelected(encryptedId: String)
    fun onOegsToggle(oegsEnabled: Boolean)
    fun onSegmentSelected(encryptedId: String)
    fun onSeekbarRectChange(dpRect: Rect)
}
