/*
 * Carries the optional VastMacroValueProvider as a value-compared data holder.
 */
package com.bitmovin.player.core.ads2

import com.bitmovin.player.api.advertising.vast.macro.VastMacroValueProvider

internal data class InternalBitmovinMacroConfig(
    val macroValueProvider: VastMacroValueProvider?
)
