/*
 * Creates a DrmSessionProvider that is backed by the given file.
 */
package com.bitmovin.player.core.offline.state

import java.io.File

internal object FileStoreFactory {
    fun create(file: File): DrmSessionProvider {
        return DrmSessionProvider(file)
    }
}
