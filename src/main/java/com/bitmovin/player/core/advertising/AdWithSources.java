/*
 * An Ad that also exposes its media files as a List.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.Ad;

import java.util.List;

public interface AdWithSources extends Ad {
    List getMediaFiles();
}
