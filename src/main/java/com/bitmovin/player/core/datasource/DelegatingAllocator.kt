/*
 * Forwards every Allocator call to a target that can be set after construction, so this allocator
 * can be handed out before the real one exists.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.exoplayer.upstream.Allocation
import androidx.media3.exoplayer.upstream.Allocator

/**
 * A trivial allocator that delegates all allocations to the [allocator] field.
 */
internal class DelegatingAllocator : Allocator {
    /**
     * This must be assigned before any method is called; until then each call throws
     * UninitializedPropertyAccessException. Reassigning it switches all later calls to the new
     * target.
     */
    lateinit var allocator: Allocator

    override fun allocate(): Allocation = allocator.allocate()
    override fun getIndividualAllocationLength(): Int = allocator.individualAllocationLength
    override fun getTotalBytesAllocated(): Int = allocator.totalBytesAllocated
    override fun release(allocation: Allocation) = allocator.release(allocation)
    override fun release(allocationNode: Allocator.AllocationNode) = allocator.release(allocationNode)
    override fun trim() = allocator.trim()
}
