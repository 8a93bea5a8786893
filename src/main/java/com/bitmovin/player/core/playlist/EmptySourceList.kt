/*
 * Source collection that holds no sources. Every add, remove and seek call does nothing except
 * emit an API-usage warning through PlayerWarnings that names the attempted operation.
 */
package com.bitmovin.player.core.playlist

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.deficiency.PlayerWarnings
import com.bitmovin.player.core.event.EventEmitter3

internal class EmptySourceList(private val eventEmitter: EventEmitter3) : SourceCollection {
    /**
     * Fixed at construction, so no call can ever make it non-empty.
     */
    override val sources: List<Source> = emptyList()

    override fun add(source: Source) {
        PlayerWarnings.emitApiUsageWarning(eventEmitter, "add")
    }

    override fun add(source: Source, index: Int) {
        PlayerWarnings.emitApiUsageWarning(eventEmitter, "add")
    }

    override fun remove(source: Source) {
        PlayerWarnings.emitApiUsageWarning(eventEmitter, "remove")
    }

    override fun remove(index: Int) {
        PlayerWarnings.emitApiUsageWarning(eventEmitter, "remove")
    }

    override fun seek(source: Source, timeInSeconds: Double) {
        PlayerWarnings.emitApiUsageWarning(eventEmitter, "seek")
    }
}
