package at.orf.toolbox.android

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the view's content below the status bar when the window draws edge to edge: the top inset of
 * the system bars is added to the view's own top padding.
 */
fun View.applyEdgeToEdgeTopPadding() {
    // Captured once, so repeated inset passes add to the original padding rather than stacking.
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        view.setPadding(view.paddingLeft, initialTop + top, view.paddingRight, view.paddingBottom)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
    // Asks for a new pass so the padding applies even if insets were already dispatched.
    ViewCompat.requestApplyInsets(this)
}
