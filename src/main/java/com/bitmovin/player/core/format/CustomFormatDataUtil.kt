/*
 * Reads and writes an associated language stored as a BitmovinCustomFormatData in a
 * Format.Builder's custom data slot. Reads return null when the slot is empty or holds another
 * type. Writes require the slot to be empty or already hold BitmovinCustomFormatData, and always
 * store a new instance carrying the given language.
 */
package com.bitmovin.player.core.format

import androidx.media3.common.Format

internal object CustomFormatDataUtil {

    fun getCustomDataLanguage(builder: Format.Builder): String? {
        return getCustomData(builder)?.associatedLanguage
    }

    /**
     * A null language still stores a BitmovinCustomFormatData, with its language set to null.
     */
    fun setCustomDataLanguage(builder: Format.Builder, language: String?) {
        updateCustomData(builder) { prevCustomData ->
            mergeCustomData(language, builder, prevCustomData)
        }
    }

    private fun mergeCustomData(language: String?, builder: Format.Builder, prevCustomData: BitmovinCustomFormatData?): BitmovinCustomFormatData {
        return if (prevCustomData != null) {
            // Bitmovin Custom Data is already present.
            // Update the Bitmovin Custom Data instance.
            val associatedLanguage = getCustomDataLanguage(builder)
            prevCustomData.withAssociatedLanguage(language)
        } else {
            // Add a new Bitmovin Custom Data instance.
            BitmovinCustomFormatData(associatedLanguage = language)
        }
    }

    /**
     * The as? cast yields null both for an empty slot and for data of any other type.
     */
    private fun getCustomData(builder: Format.Builder): BitmovinCustomFormatData? {
        return builder.bitmovinGetCustomData() as? BitmovinCustomFormatData
    }

    private fun updateCustomData(builder: Format.Builder, block: (BitmovinCustomFormatData?) -> BitmovinCustomFormatData?) {
        val prevCustomData = builder.bitmovinGetCustomData()

        // Throws IllegalStateException when the slot holds another type, so that data is never
        // overwritten.
        check(prevCustomData == null || prevCustomData is BitmovinCustomFormatData) {
            "Unexpected data type (${prevCustomData?.javaClass}) in in custom format data field"
        }

        builder.setCustomData(block(prevCustomData as BitmovinCustomFormatData?))
    }
}
