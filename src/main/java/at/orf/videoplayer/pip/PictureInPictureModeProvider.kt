/*
 * Exposes the latest picture-in-picture change info as a nullable state flow and lets listeners
 * subscribe and unsubscribe.
 */
package at.orf.videoplayer.pip

import androidx.core.app.PictureInPictureModeChangedInfo
import kotlinx.coroutines.flow.StateFlow

interface PictureInPictureModeProvider {
    val pictureInPictureInfo: StateFlow<PictureInPictureModeChangedInfo?>
    fun registerListener(listener: PictureInPictureModeChangedListener)
    fun unregisterListener(listener: PictureInPictureModeChangedListener)
}
