package com.bitmovin.player.core.source2

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory

/**
 * Always hands out the one given extractor.
 */
internal class SingleExtractorsFactory(private val extractor: Extractor) : ExtractorsFactory {
    /**
     * Every call returns a fresh array holding the same extractor instance, so that instance is
     * shared.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(extractor)
    }
}
