/*
 * Shared base for downloadable stream options, holding fixed stream metadata and state plus a
 * mutable requested action. A non-null action is checked against the current state before it is
 * stored. Null clears the action without any check.
 */
package com.bitmovin.player.core.offline2

import androidx.media3.common.StreamKey
import com.bitmovin.player.api.deficiency.exception.IllegalOperationException
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState

abstract class BaseOptionEntry(
    override val id: String?,
    override val bitrate: Int,
    override val mimeType: String?,
    override val codecs: String?,
    override val language: String?,
    override val streamKey: StreamKey,
    override val state: OfflineOptionEntryState,
) : StreamOptionEntry {
    override var action: OfflineOptionEntryAction? = null
        /**
         * If validation throws, the previous action is kept, because the field is assigned only
         * after the check passes.
         */
        @Throws(IllegalOperationException::class)
        set(value) {
            if (value != null) {
                OfflineStateValidator.validateTransition(state, value)
            }

            field = value
        }
}
