/*
 * Forwards subtitle cue enter and exit callbacks to a controller that can be set or swapped after
 * construction through setDelegate. Until one is set, or when a cue is null, calls are dropped
 * without any error.
 */
package com.bitmovin.player.core.factory2;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;

public class DelegatingSubtitleTrackController implements SubtitleTrackController {
    /**
     * Null until setDelegate is called. Each callback reads it once into a local, so the null
     * check and the forwarded call use the same reference.
     */
    private SubtitleTrackController delegate;

    /**
     * Passing null turns forwarding off again.
     */
    public void setDelegate(SubtitleTrackController subtitleTrackController) {
        this.delegate = subtitleTrackController;
    }

    @Override // com.bitmovin.player.api.media.subtitle.SubtitleTrackController
    public void cueEnter(Cue cue) {
        SubtitleTrackController subtitleTrackController = this.delegate;
        if (subtitleTrackController == null || cue == null) {
            return;
        }
        subtitleTrackController.cueEnter(cue);
    }

    @Override // com.bitmovin.player.api.media.subtitle.SubtitleTrackController
    public void cueExit(Cue cue) {
        SubtitleTrackController subtitleTrackController = this.delegate;
        if (subtitleTrackController == null || cue == null) {
            return;
        }
        subtitleTrackController.cueExit(cue);
    }
}
