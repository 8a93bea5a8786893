/*
 * Obtains the cast context by forwarding the context to the given creator; this function adds no
 * logic of its own.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import com.bitmovin.player.core.media.CastContextCreator
import com.google.android.gms.cast.framework.CastContext

internal abstract class CastContextFactories {
    companion object {
        fun createCastContext(dependencyCreator: CastContextCreator, context: Context): CastContext {
            return dependencyCreator.create(context)
        }
    }
}
