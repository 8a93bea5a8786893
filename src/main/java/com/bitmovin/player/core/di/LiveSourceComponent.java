/*
 * Component that exposes a LiveController and is created from a source id string, SourceOptions2
 * and SourceLiveConfig; PlaylistComponent hands out its factory.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.live.SourceLiveConfig;
import com.bitmovin.player.core.ImaDependencyFactory.SourceOptions2;
import com.bitmovin.player.core.playback.LiveController;

public interface LiveSourceComponent {
    LiveController getLiveController();

    public interface Factory2 {
        LiveSourceComponent create(String sourceId, SourceOptions2 sourceOptions2, SourceLiveConfig sourceLiveConfig);
    }
}
