/*
 * Finds the ComponentActivity behind a possibly wrapped context; the require variant throws
 * IllegalStateException when the wrapper chain holds none.
 */
package at.orf.videoplayer.extensions

import android.content.Context
import android.content.ContextWrapper

import androidx.activity.ComponentActivity

fun Context.requireComponentActivity(): ComponentActivity {
    return checkNotNull(findComponentActivityOrNull()) {
        "No ComponentActivity found in this context."
    }
}

fun Context.findComponentActivityOrNull(): ComponentActivity? {
    var context: Context? = this
    // A base context that is not a wrapper ends the search with null.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
