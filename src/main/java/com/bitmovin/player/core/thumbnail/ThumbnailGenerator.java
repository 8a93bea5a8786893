package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

/**
 * Builds a Thumbnail for a double position from one tile's data and the thumbnail settings.
 */
public interface ThumbnailGenerator {
    Thumbnail generate(double d, ThumbnailTileData thumbnailTileData, ThumbnailSettings thumbnailSettings);
}
