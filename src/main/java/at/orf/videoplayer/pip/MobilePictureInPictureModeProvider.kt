package at.orf.videoplayer.pip

import androidx.activity.ComponentActivity
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Collects PiP mode changes from a ComponentActivity. While the activity is started and supports
 * PiP, the provider is attached as the activity's mode-change consumer. It keeps the latest info
 * in a state flow that starts as null and forwards each change to registered listeners.
 */
class MobilePictureInPictureModeProvider(
  private val activity: ComponentActivity,
) : PictureInPictureModeProvider, Consumer<PictureInPictureModeChangedInfo> {
  /**
   * The same listener may be added more than once and is then notified once per entry; remove
   * drops one entry.
   */
  private val listeners = mutableListOf<PictureInPictureModeChangedListener>()

  private val _pictureInPictureInfo = MutableStateFlow<PictureInPictureModeChangedInfo?>(null)

  override val pictureInPictureInfo: StateFlow<PictureInPictureModeChangedInfo?> = _pictureInPictureInfo.asStateFlow()

  override fun accept(info: PictureInPictureModeChangedInfo) {
    // The flow is updated before listeners run, so a listener that reads pictureInPictureInfo sees
    // the new info.
    _pictureInPictureInfo.value = info

    listeners.forEach { listener ->
      listener.onPictureInPictureModeChanged(info.isInPictureInPictureMode, info)
    }
  }

  override fun registerListener(listener: PictureInPictureModeChangedListener) {
    listeners.add(listener)
  }

  override fun unregisterListener(listener: PictureInPictureModeChangedListener) {
    listeners.remove(listener)
  }

  init {
    // An observer added after the activity has started is still brought up to the current state,
    // so onStart runs for it.
    activity.lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
          super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
          super.onDestroy(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
          super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
          super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
          if (ORFPictureInPictureHandler.supportsPip(activity)) {
            activity.addOnPictureInPictureModeChangedListener(this@MobilePictureInPictureModeProvider)
          }
        }

        override fun onStop(owner: LifecycleOwner) {
          // Removal is unconditional and also runs when onStart skipped adding because PiP is
          // unsupported.
          activity.removeOnPictureInPictureModeChangedListener(this@MobilePictureInPictureModeProvider)
        }
      },
    )
  }
}
