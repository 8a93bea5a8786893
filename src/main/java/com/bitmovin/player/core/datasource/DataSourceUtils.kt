package com.bitmovin.player.core.datasource

import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import java.io.ByteArrayOutputStream

/**
 * Generic data source helper functions.
 */
internal object DataSourceUtils {

    /**
     * Reads [length] bytes from the source and returns them as a byte array.
     */
    internal fun DataSource.readBytes(length: Int): ByteArray {
        // A length of 0 returns an empty array without calling read.
        val result = ByteArray(length)
        var offset = 0
        while (offset < length) {
            val readLength = read(result, offset, length - offset)
            // If the source ends early, the remaining tail of the array stays zero-filled and is
            // still returned at full size.
            if (readLength == C.RESULT_END_OF_INPUT) {
                break
            }
            offset += readLength
        }
        return result
    }

    /**
     * Converts a long to an int.
     * If the value is outside the range of Int, the [fail] lambda is called and its result is returned as an int.
     */
    internal fun <Type> Long.toIntClamped(fail: () -> Type): Int where Type : Number =
        if (this !in Int.MIN_VALUE..Int.MAX_VALUE) {
            // Any Number returned by fail is narrowed with toInt. A lambda that throws, such as
            // error(), aborts the conversion instead.
            fail().toInt()
        } else {
            this.toInt()
        }

    /**
     * Reads all the bytes from the source and returns them as a byte array.
     */
    internal fun DataSource.readAll(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(2048)
        // Loops until end of input, so a source that never ends never returns. Chunks are at most
        // 2048 bytes.
        while (true) {
            val length = read(buffer, 0, buffer.size)
            if (length == C.RESULT_END_OF_INPUT) {
                break
            }
            outputStream.write(buffer, 0, length)
        }
        return outputStream.toByteArray()
    }

    /**
     * Flattens a map of headers to a map of headerName -> headerValue.
     */
    internal fun Map<String, List<String>>.flattenHeaders() = mapValues { it.value.joinToString(",") }
}
