/*
 * Chooses the picture-in-picture gesture helper by platform version. From API 31 it builds the
 * variant given only the params-update callback; below that, the variant given only the enter
 * callback.
 */
package at.orf.videoplayer.pip

import android.os.Build
import com.bitmovin.player.api.Player

interface PictureInPictureGestureHelper {
    fun register(client: PictureInPictureClient, player: Player)
    fun unregister(client: PictureInPictureClient)

    companion object {
        // Also read by PictureInPictureParamsFactory to decide whether auto-enter is set.
        val useAutoEnter = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        fun createInstance(
            enterPictureInPicture: () -> Unit,
            onRequestUpdatePipParams: () -> Unit,
        ): PictureInPictureGestureHelper {
            return when {
                useAutoEnter -> Api26PictureInPictureGestureHelper(onRequestUpdatePipParams)
                else -> LegacyPictureInPictureGestureHelper(enterPictureInPicture)
            }
        }
    }
}
