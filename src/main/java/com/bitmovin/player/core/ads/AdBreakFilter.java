/*
 * Contract that returns a filtered list of ad breaks for a given seeked-over context.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.SeekedOverContext;

import java.util.List;

public interface AdBreakFilter {
    List filter(List adBreaks, SeekedOverContext seekedOverContext);
}
