/*
 * Plain holder implementing OfflineContentConfig. It exposes the given video, audio and text
 * option lists and an optional thumbnail option as passed, with no filtering.
 */
package com.bitmovin.player.core.offline2

import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry

internal class OfflineOptionsImpl(
    override val videoOptions: List<VideoOfflineOptionEntry>,
    override val audioOptions: List<AudioOfflineOptionEntry>,
    override val textOptions: List<TextOfflineOptionEntry>,
    override val thumbnailOption: ThumbnailStreamOptionEntry?,
) : OfflineContentConfig
