package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrRenderer

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Holds the current VR renderer and reports each reassignment to onRendererChanged with the
 * previous and new renderer.
 */
class VrRendererHolder(renderer: VrRenderer) {
    /**
     * Gets or sets callback that will be called every time renderer is changed.
     */
    var onRendererChanged: ((old: VrRenderer, new: VrRenderer) -> Unit)? = null

    private val rendererDelegate = object : ObservableProperty<VrRenderer>(renderer) {
        override fun afterChange(property: KProperty<*>, oldValue: VrRenderer, newValue: VrRenderer) {
            // Fires after the value is stored, on every assignment, even when the same renderer is
            // set again.
            onRendererChanged?.invoke(oldValue, newValue)
        }
    }

    var renderer: VrRenderer by rendererDelegate
}
