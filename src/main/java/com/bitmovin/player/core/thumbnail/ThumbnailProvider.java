/*
 * Looks up the Thumbnail for a playback time. Implementers must also be Disposable.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.base.internal.Disposable;

public interface ThumbnailProvider extends Disposable {
    Thumbnail getThumbnail(double time);
}
