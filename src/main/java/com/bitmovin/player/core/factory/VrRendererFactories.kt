/*
 * Always returns null, so callers receive no VR renderer.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.api.vr.VrRenderer

internal abstract class VrRendererFactories {
    companion object {
        fun createVrRenderer(): VrRenderer? {
            return null
        }
    }
}
