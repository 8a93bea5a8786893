/*
 * Component built from a PlaylistConfig that exposes a PlaylistController, a PlaylistEventBus and
 * the factory for LiveSourceComponent instances.
 */
package com.bitmovin.player.core.di;

import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.playback.PlaylistController;
import com.bitmovin.player.core.playback.PlaylistEventBus;

public interface PlaylistComponent {
    LiveSourceComponent.Factory2 getSourceFactory();

    PlaylistController getPlaylistController();

    PlaylistEventBus getPlaylistEvents();

    public interface Factory2 {
        PlaylistComponent create(PlaylistConfig playlistConfig);
    }
}
