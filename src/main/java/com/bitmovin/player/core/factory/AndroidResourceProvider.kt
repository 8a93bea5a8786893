/*
 * Thin wrappers around Android context calls for the main looper, handlers, app-private shared
 * preferences and assets, gathered on one instance.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper

internal class AndroidResourceProvider {
    fun getMainLooper(context: Context): Looper {
        return context.mainLooper
    }

    fun createHandler(looper: Looper): Handler {
        return Handler(looper)
    }

    fun getSharedPreferences(context: Context): SharedPreferences {
        // The fixed file name and private mode mean every call opens the same store.
        return context.getSharedPreferences("026433e40b436a8d1b14695e0579aa1b", Context.MODE_PRIVATE)
    }

    fun getAssetManager(context: Context): AssetManager {
        return context.assets
    }
}
