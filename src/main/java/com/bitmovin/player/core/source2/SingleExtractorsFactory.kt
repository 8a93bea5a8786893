package com.bitmovin.player.core.source2

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory

/**
 * Always hands out one extractor of the given kind.
 */
internal class SingleExtractorsFactory(private val createExtractor: () -> Extractor) : ExtractorsFactory {
    /**
     * Every call returns a fresh array holding a new extractor, since an extractor is released
     * with the period that used it.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(createExtractor())
    }
}
