/*
 * Shared subtitle constants for implementers, which must also be Disposable.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;

public interface SubtitleDefaults extends Disposable {
    /**
     * A single shared SubtitleTrack, built once from the literals off and bitmovin-off.
     */
    SubtitleTrack OFF_TRACK = new SubtitleTrack("", "off", "bitmovin-off", true, null);
    Cue.AnchorType DEFAULT_ANCHOR = Cue.AnchorType.AnchorTypeMiddle;
    /**
     * Holds the same enum value as DEFAULT_ANCHOR, so the two names always compare equal.
     */
    Cue.AnchorType DEFAULT_ANCHOR_ALIAS = DEFAULT_ANCHOR;
}
