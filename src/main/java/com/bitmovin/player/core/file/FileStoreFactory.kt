/*
 * Builds a new FileStore around the given file on each call.
 */
package com.bitmovin.player.core.file

import java.io.File

internal object FileStoreFactory {
    fun create(file: File): FileStore {
        return FileStore(file)
    }
}
