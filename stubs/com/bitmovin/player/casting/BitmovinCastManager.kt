// Stand-in for the Bitmovin Player SDK, which no reachable registry serves: only what the app's code calls.
package com.bitmovin.player.casting

import android.content.Context

/** Cast session setup. The stand-in only remembers that it was initialised and the last context. */
class BitmovinCastManager private constructor() {
    var context: Context? = null
        private set

    fun updateContext(context: Context) {
        this.context = context
    }

    companion object {
        private var instance: BitmovinCastManager? = null

        @JvmStatic
        val isInitialized: Boolean get() = instance != null

        @JvmStatic
        fun initialize() {
            if (instance == null) instance = BitmovinCastManager()
        }

        @JvmStatic
        fun getInstance(): BitmovinCastManager = checkNotNull(instance) { "BitmovinCastManager.initialize() was not called" }
    }
}
