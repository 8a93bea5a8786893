/*
 * Creates a new Media3 WebVTT parser on every call, so no instance is shared between callers.
 */
package com.bitmovin.player.core.factory

import androidx.media3.extractor.text.webvtt.WebvttParser

internal abstract class WebvttParserFactories {
    companion object {
        fun createWebvttParser(): WebvttParser {
            return WebvttParser()
        }
    }
}
