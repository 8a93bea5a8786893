/*
 * Turns a raw list of items into a replace-content-duration result.
 */
package com.bitmovin.player.core.ads2;

import java.util.List;

public interface AdBreakResolver {
    ReplaceContentDurationResult resolve(List items);
}
