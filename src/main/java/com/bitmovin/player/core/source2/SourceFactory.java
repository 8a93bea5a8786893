/*
 * Creates a data source factory holder for a given player source.
 */
package com.bitmovin.player.core.source2;

import com.bitmovin.player.core.playback.PlayerSource;

public interface SourceFactory {
    DataSourceFactoryHolder createSource(PlayerSource source);
}
