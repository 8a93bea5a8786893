package com.bitmovin.player.core.datasource

import android.net.Uri
import androidx.media3.datasource.DataSpec

/**
 * Helper functions for setting up scheme in [DataSpec].
 */
internal object DataSpecSchemes {
    /**
     * Returns a copy of the [DataSpec] with the given [scheme] prefixed to its URI.
     */
    internal fun DataSpec.withScheme(scheme: String) =
        buildUpon()
            .setUri(Uri.parse("$scheme:${this.uri}"))
            .build()
}
