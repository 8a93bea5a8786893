package com.bitmovin.player.core.format

/**
 * Bitmovin specific Format data that can be attached to the [Format.customData] field.
 */
internal data class BitmovinCustomFormatData(
    val associatedLanguage: String?
) {
    /**
     * Returns a new instance rather than changing this one; any other fields would not be carried
     * over.
     */
    fun withAssociatedLanguage(associatedLanguage: String?): BitmovinCustomFormatData =
        BitmovinCustomFormatData(associatedLanguage)
}
