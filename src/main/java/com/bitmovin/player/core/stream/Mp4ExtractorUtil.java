/*
 * Creates a new FragmentedMp4Extractor that copies another extractor's settings and adds flag
 * bits.
 */
package com.bitmovin.player.core.stream;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

public abstract class Mp4ExtractorUtil {
    public static final FragmentedMp4Extractor withFlags(FragmentedMp4Extractor fragmentedMp4Extractor, int i) {
        return copyWithFlags(fragmentedMp4Extractor, i);
    }

    private static final FragmentedMp4Extractor copyWithFlags(FragmentedMp4Extractor fragmentedMp4Extractor, int i) {
        // Flags are OR'd, so bits can be added but never cleared: 0b0010 with i = 0b0100 gives
        // 0b0110, and i = 0 keeps the same flags.
        return new FragmentedMp4Extractor(
                fragmentedMp4Extractor.subtitleParserFactory,
                fragmentedMp4Extractor.flags | i,
                fragmentedMp4Extractor.timestampAdjuster,
                fragmentedMp4Extractor.sideloadedTrack,
                fragmentedMp4Extractor.closedCaptionFormats,
                fragmentedMp4Extractor.additionalEmsgTrackOutput);
    }
}
