/*
 * Lets the picture-in-picture window's play/pause button control the player.
 * createPictureInPictureActions builds one RemoteAction whose PendingIntent broadcasts
 * ACTION_CONTROL_PLAYER with a control code. The receiver added by register maps that code to
 * pause or play, then asks for new params so the button flips. Calls must go register, then
 * unregister, in matching pairs.
 */
package at.orf.videoplayer.pip

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import at.orf.videoplayer.R
import at.orf.videoplayer.di.VideoPlayerKoinContext
import com.bitmovin.player.api.Player

class PictureInPicturePlayerController(
    private val onRequestUpdatePipParams: () -> Unit,
) {
    /**
     * Set by register before the receiver is registered, so the receiver sees an initialized
     * player.
     */
    lateinit var player: Player
    private val context = VideoPlayerKoinContext.get<Context>()
    private val playerControlReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent?,
            ) {
                if (intent == null || intent.action != ACTION_CONTROL_PLAYER) {
                    return
                }

                // A missing extra is read as pause; unknown codes return without requesting a
                // params update.
                when (intent.getIntExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_PAUSE)) {
                    CONTROL_TYPE_PAUSE -> player.pause()
                    CONTROL_TYPE_RESUME -> player.play()
                    else -> return
                }
                // Rebuilding params swaps the action. For example, after a pause the button
                // becomes resume, because player.isPlaying is then false.
                onRequestUpdatePipParams()
            }
        }

    fun register(player: Player) {
        this.player = player
        ContextCompat.registerReceiver(
            context,
            playerControlReceiver,
            IntentFilter(ACTION_CONTROL_PLAYER),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so each call must follow a register.
     */
    fun unregister() {
        context.unregisterReceiver(playerControlReceiver)
    }

    companion object {
        const val ACTION_CONTROL_PLAYER = "orf_video_player_control_playback"
        const val EXTRA_CONTROL_TYPE = "control_type"
        const val CONTROL_TYPE_PAUSE = 0
        const val CONTROL_TYPE_RESUME = 1

        /**
         * Returns exactly one action: pause while playing, resume otherwise.
         */
        internal fun createPictureInPictureActions(player: Player): List<RemoteAction> {
            val context = VideoPlayerKoinContext.get<Context>()

            return listOf(
                if (player.isPlaying) {
                    createPictureInPictureAction(
                        context,
                        R.string.pip_action_pause,
                        R.drawable.orf_ds_ic_pause_fill,
                        CONTROL_TYPE_PAUSE,
                    )
                } else {
                    createPictureInPictureAction(
                        context,
                        R.string.pip_action_resume,
                        R.drawable.orf_ds_ic_play_fill,
                        CONTROL_TYPE_RESUME,
                    )
                },
            )
        }

        private fun createPictureInPictureAction(
            context: Context,
            @StringRes titleRes: Int,
            @DrawableRes iconRes: Int,
            controlCode: Int,
        ): RemoteAction {
            val title = context.resources.getString(titleRes)
            val icon = Icon.createWithResource(context, iconRes)

            val intent =
                Intent(ACTION_CONTROL_PLAYER).apply {
                    putExtra(EXTRA_CONTROL_TYPE, controlCode)
                }

            return RemoteAction(
                icon,
                title,
                title,
                PendingIntent.getBroadcast(
                    context,
                    controlCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }
    }
}
