/*
 * Wraps a timeline so that each window returned by getWindow is passed, together with its index,
 * the source options and the flag, through TimelineWindowOptions.applyOptions before it reaches
 * the caller.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ForwardingTimeline
import com.bitmovin.player.api.source.SourceOptions

internal class SourceOptionsTimeline(
    timeline: Timeline,
    private val sourceOptions: SourceOptions,
    private val windowFlag: Boolean
) : ForwardingTimeline(timeline) {

    override fun getWindow(windowIndex: Int, window: Timeline.Window, defaultPositionProjectionUs: Long): Timeline.Window {
        return super.getWindow(windowIndex, window, defaultPositionProjectionUs).also {
            TimelineWindowOptions.applyOptions(windowIndex, it, sourceOptions, windowFlag)
        }
    }
}
