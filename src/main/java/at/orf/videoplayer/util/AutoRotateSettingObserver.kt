/*
 * Watches the system accelerometer-rotation setting and reports its current on/off state through
 * the supplied callback. Calling register subscribes the content observer and calling unregister
 * removes it, so callers must pair them. Each change notification re-reads the setting instead of
 * trusting the notification's payload.
 */
package at.orf.videoplayer.util

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.e
import at.orf.videoplayer.di.VideoPlayerKoinContext

internal class AutoRotateSettingObserver(
    context: Context,
    private val logger: ORFVideoPlayerLogger = VideoPlayerKoinContext.koin.get(),
    private val onAutoRotateChanged: (Boolean) -> Unit,
) {

    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * The main-looper Handler makes onChange, and therefore onAutoRotateChanged, run on the main
     * thread.
     */
    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // The setting is read fresh here, so the callback gets the stored value even if
            // several changes came in quickly.
            onAutoRotateChanged(isAutoRotateEnabled(context))
        }
    }

    fun register() {
        // Passing false for notifyForDescendants limits notifications to this exact settings URI.
        contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            false,
            observer,
        )
    }

    fun unregister() {
        contentResolver.unregisterContentObserver(observer)
    }

    private fun isAutoRotateEnabled(context: Context): Boolean {
        return try {
            val value = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION)
            // Only a stored 1 counts as enabled, so 0 or any other number gives false.
            value == 1
        } catch (exception: Settings.SettingNotFoundException) {
            logger.e("Auto-Rotate Setting not found", exception)
            false
        }
    }
}
