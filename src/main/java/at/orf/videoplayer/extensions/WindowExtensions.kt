/*
 * Toggles the window's system bars for an immersive view; both functions first let content draw
 * behind the bars, so layout stays edge-to-edge whether the bars are shown or hidden.
 */
package at.orf.videoplayer.extensions

import android.view.Window

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.hideSystemUI() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    val controller = WindowInsetsControllerCompat(this, this.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    // Hidden bars come back briefly when the user swipes from a screen edge.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

fun Window.showSystemUI() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    val controller = WindowInsetsControllerCompat(this, this.decorView)
    controller.show(WindowInsetsCompat.Type.systemBars())
}
