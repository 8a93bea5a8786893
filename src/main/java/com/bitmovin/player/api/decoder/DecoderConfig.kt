/*
 * Holds an optional DecoderPriorityProvider that can cross a Parcel through ParcelSerializer, plus
 * a Builder that starts from the default config's value and returns a new DecoderConfig on each
 * build call.
 */
package com.bitmovin.player.api.decoder

import android.os.Parcelable
import com.bitmovin.player.core.media.ParcelSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * Config object to configure underlying media decoders.
 *
 * @property decoderPriorityProvider The [DecoderPriorityProvider] that provides decoders for each
 * [MediaType].
 */
@Parcelize
data class DecoderConfig @JvmOverloads constructor(
    val decoderPriorityProvider: @WriteWith<ParcelSerializer> DecoderPriorityProvider? = null,
) : Parcelable {

    companion object {
        private val DEFAULT = DecoderConfig()
    }

    class Builder {

        /**
         * Seeded from DEFAULT, so building without calling the setter gives a config whose
         * provider is null.
         */
        private var decoderPriorityProvider: DecoderPriorityProvider? =
            DEFAULT.decoderPriorityProvider

        fun build(): DecoderConfig = DecoderConfig(
            decoderPriorityProvider = decoderPriorityProvider,
        )

        fun setDecoderPriorityProvider(
            decoderPriorityProvider: DecoderPriorityProvider,
        ): Builder = apply { this.decoderPriorityProvider = decoderPriorityProvider }
    }
}
