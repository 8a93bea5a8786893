/*
 * Converts a raw, untyped List into a MappedTrackList in a single call.
 */
package com.bitmovin.player.core.factory2;

import java.util.List;

public interface TrackListMapper {
    MappedTrackList map(List list);
}
