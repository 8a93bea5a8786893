/*
 * OfflineContentOptions subtype that declares no members of its own.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;

public interface OfflineContentConfig extends OfflineContentOptions {
}
