package com.bitmovin.player.api.source

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Network config for a source.
 *
 * @property engine The engine used for HTTP(S) network requests.
 */
@Parcelize
data class SourceNetworkConfig @JvmOverloads constructor(
    // The engine is not parcelled; a config read from a parcel uses the default engine.
    @IgnoredOnParcel
    val engine: NetworkEngine = NetworkEngine.HttpURLConnection(),
) : Parcelable {
    /**
     * Builder to configure and build a [SourceNetworkConfig] config.
     */
    class Builder {
        /**
         * Matches the constructor default, so an unset builder builds a config equal to
         * `SourceNetworkConfig()`, with cross-protocol redirects off.
         */
        private var engine: NetworkEngine = NetworkEngine.HttpURLConnection()

        /**
         * Sets the [NetworkEngine] used for network requests.
         */
        fun setEngine(engine: NetworkEngine) = apply { this.engine = engine }

        /**
         * Builds and returns the [SourceNetworkConfig] object.
         */
        fun build(): SourceNetworkConfig {
            // The engine instance is stored as given; a Cronet engine is shared, not copied.
            return SourceNetworkConfig(
                engine,
            )
        }
    }
}
