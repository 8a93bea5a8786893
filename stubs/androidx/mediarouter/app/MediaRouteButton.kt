// Stand-in for androidx.mediarouter (served only by Google's Maven repository, not reachable here): only what the app's code calls.
package androidx.mediarouter.app

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The button that opens the cast route chooser. The stand-in is a plain, empty view. */
open class MediaRouteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
