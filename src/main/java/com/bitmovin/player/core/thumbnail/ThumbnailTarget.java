/*
 * Contract for a holder: setGenerator stores a ThumbnailResult, getThumbnail answers time lookups
 * from it, and clear removes it.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

public interface ThumbnailTarget {
    void clear();

    Thumbnail getThumbnail(double time);

    void setGenerator(ThumbnailResult thumbnailResult);
}
