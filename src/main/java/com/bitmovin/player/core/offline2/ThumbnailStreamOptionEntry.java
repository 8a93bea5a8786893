/*
 * Combines StreamOptionEntry with ThumbnailOfflineOptionEntry without adding members.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.offline.options.ThumbnailOfflineOptionEntry;

public interface ThumbnailStreamOptionEntry extends StreamOptionEntry, ThumbnailOfflineOptionEntry {
}
