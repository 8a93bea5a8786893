/*
 * Holds the current ThumbnailResult and answers thumbnail lookups by passing it, with the
 * requested time, to ThumbnailFinderKt.findThumbnail. clear simply drops the stored result.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

public final class ThumbnailHolder implements ThumbnailTarget {
    /**
     * Null at first and after clear, and the lookup then still calls findThumbnail with null.
     */
    private ThumbnailResult generator;

    public ThumbnailResult getGenerator() {
        return this.generator;
    }

    @Override // com.bitmovin.player.core.thumbnail.ThumbnailTarget
    public Thumbnail getThumbnail(double time) {
        return ThumbnailFinderKt.findThumbnail(getGenerator(), time);
    }

    @Override // com.bitmovin.player.core.thumbnail.ThumbnailTarget
    public void setGenerator(ThumbnailResult thumbnailResult) {
        this.generator = thumbnailResult;
    }

    @Override // com.bitmovin.player.core.thumbnail.ThumbnailTarget
    public void clear() {
        setGenerator(null);
    }
}
