/*
 * Holds a pre-bumper flag, an optional segment state and the closing-credits duration.
 */
package at.orf.videoplayer.loader

import at.orf.videoplayer.config.UiSegmentState

data class PlayerUiData(val hasPreBumper: Boolean,
                        val uiSegmentState: UiSegmentState?,
                        val closingCreditsDuration: Int)
