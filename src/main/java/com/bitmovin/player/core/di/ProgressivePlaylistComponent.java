/*
 * PlaylistComponent subtype whose factory adds nothing to PlaylistComponent.Factory2.
 */
package com.bitmovin.player.core.di;

public interface ProgressivePlaylistComponent extends PlaylistComponent {

    public interface Factory2 extends PlaylistComponent.Factory2 {
    }
}
