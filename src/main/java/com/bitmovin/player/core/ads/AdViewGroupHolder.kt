/*
 * Holds the ad view group and reports each assignment to the optional listener as an old and new
 * value pair.
 */
package com.bitmovin.player.core.ads

import android.view.ViewGroup
import kotlin.properties.Delegates

internal class AdViewGroupHolder(viewGroup: ViewGroup?) {
    private val observer = Delegates.observable(viewGroup) { _, oldValue, newValue ->
        listener?.invoke(oldValue, newValue)
    }

    var listener: ((ViewGroup?, ViewGroup?) -> Unit)? = null

    var viewGroup by observer
}
