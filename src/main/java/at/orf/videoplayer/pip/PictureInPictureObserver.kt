/*
 * Attaches a picture-in-picture mode listener to the hosting activity while this composable stays
 * in composition.
 */
package at.orf.videoplayer.pip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import at.orf.videoplayer.extensions.requireComponentActivity

@Composable
fun PictureInPictureObserver(observer: Consumer<PictureInPictureModeChangedInfo>) {
    val activity = LocalContext.current.requireComponentActivity()
    // Keying on both activity and observer restarts the effect when either changes, so the old
    // listener is removed before the new one is added.
    DisposableEffect(
        key1 = activity,
        key2 = observer,
    ) {
        activity.addOnPictureInPictureModeChangedListener(observer)
        onDispose { activity.removeOnPictureInPictureModeChangedListener(observer) }
    }
}
