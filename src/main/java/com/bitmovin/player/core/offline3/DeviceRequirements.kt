/*
 * Turns a set of device-state requirements into a Media3 Requirements object by OR-ing together
 * the bit flag that matches each entry.
 */
package com.bitmovin.player.core.offline3

import androidx.media3.exoplayer.scheduler.Requirements
import com.bitmovin.player.api.offline.DeviceStateRequirement

internal fun Set<DeviceStateRequirement>.toRequirements(): Requirements {
    // An empty set leaves flags at 0, which gives a Requirements with no conditions. Because the
    // flags are OR-ed, the order of the entries does not affect the result.
    var flags = 0

    for (requirement in this) {
        val flag = when (requirement) {
            DeviceStateRequirement.Network -> Requirements.NETWORK
            DeviceStateRequirement.NetworkUnmetered -> Requirements.NETWORK_UNMETERED
            DeviceStateRequirement.DeviceIdle -> Requirements.DEVICE_IDLE
            DeviceStateRequirement.DeviceCharging -> Requirements.DEVICE_CHARGING
            DeviceStateRequirement.DeviceStorageNotLow -> Requirements.DEVICE_STORAGE_NOT_LOW
        }
        flags = flags or flag
    }
    return Requirements(flags)
}
