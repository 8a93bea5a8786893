/*
 * Callback contract for picture-in-picture mode changes, carrying the new state and its change
 * info.
 */
package at.orf.videoplayer.pip

import androidx.core.app.PictureInPictureModeChangedInfo

fun interface PictureInPictureModeChangedListener {
    fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        info: PictureInPictureModeChangedInfo,
    )
}
