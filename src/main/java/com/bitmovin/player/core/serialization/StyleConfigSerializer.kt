/*
 * Maps StyleConfig to a six-element structure and back. The defaults are the bundled player UI CSS
 * and JS asset paths, UI enabled, no supplemental CSS, no first-frame hiding and ScalingMode.Fit.
 * Decoding starts from those defaults and overwrites only the elements that appear, in sequential
 * or index-driven order. Encoding skips an element equal to its default unless
 * shouldEncodeElementDefault asks for it, so the default literals in deserialize and serialize
 * must stay identical.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.ui.StyleConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

internal object StyleConfigSerializer : KSerializer<StyleConfig> {
    /**
     * Declaration order fixes indices 0 to 5, which deserialize and serialize both use. Every
     * element is optional, so a missing key keeps its default.
     */
    override val descriptor = buildClassSerialDescriptor(StyleConfig::class.java.canonicalName!!) {
        element<Boolean>("ux", isOptional = true)
        element<String>("css", isOptional = true)
        element<String?>("supplemental_css", isOptional = true)
        element<String>("js", isOptional = true)
        element<Boolean>("hideFirstFrame", isOptional = true)
        element<ScalingMode>("scalingMode", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): StyleConfig {
        return decoder.decodeStructure(descriptor) {
            // Defaults used for elements absent from the input
            var uiEnabled = true
            var css = "file:///android_asset/bitmovinplayer-ui.css"
            var supplementalCss: String? = null
            var js = "file:///android_asset/bitmovinplayer-ui.js"
            var isHideFirstFrame = false
            var scalingMode = ScalingMode.Fit

            // Sequential mode reads all six elements in descriptor order, so every default above
            // is overwritten.
            if (decodeSequentially()) {
                uiEnabled = decodeBooleanElement(descriptor, 0)
                css = decodeStringElement(descriptor, 1)
                supplementalCss = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                js = decodeStringElement(descriptor, 3)
                isHideFirstFrame = decodeBooleanElement(descriptor, 4)
                scalingMode = decodeSerializableElement(descriptor, 5, serializer<ScalingMode>(), null)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // Here break leaves the while loop once the input has no more elements.
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> uiEnabled = decodeBooleanElement(descriptor, index)
                        1 -> css = decodeStringElement(descriptor, index)
                        // Index 2 is nullable, so an explicit null in the input sets
                        // supplementalCss back to null.
                        2 -> supplementalCss = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            supplementalCss
                        )
                        3 -> js = decodeStringElement(descriptor, index)
                        4 -> isHideFirstFrame = decodeBooleanElement(descriptor, index)
                        5 -> scalingMode = decodeSerializableElement(
                            descriptor,
                            index,
                            serializer<ScalingMode>(),
                            scalingMode
                        )
                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }
            }

            // Example: input holding only scalingMode yields StyleConfig(true, the default CSS
            // path, null, the default JS path, false, that mode).
            StyleConfig(uiEnabled, css, supplementalCss, js, isHideFirstFrame, scalingMode)
        }
    }

    override fun serialize(encoder: Encoder, value: StyleConfig) {
        encoder.encodeStructure(descriptor) {
            // Example: isUiEnabled false differs from the default true, so ux is always written. A
            // true value is written only when the format requests defaults.
            if (shouldEncodeElementDefault(descriptor, 0) || !value.isUiEnabled) {
                encodeBooleanElement(descriptor, 0, value.isUiEnabled)
            }
            // The default CSS path is skipped unless defaults are requested, and any other path is
            // always written.
            if (shouldEncodeElementDefault(descriptor, 1) ||
                value.playerUiCss != "file:///android_asset/bitmovinplayer-ui.css"
            ) {
                encodeStringElement(descriptor, 1, value.playerUiCss)
            }
            // The default for supplemental_css is null, so a non-null string is always written.
            if (shouldEncodeElementDefault(descriptor, 2) || value.supplementalPlayerUiCss != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.supplementalPlayerUiCss)
            }
            if (shouldEncodeElementDefault(descriptor, 3) ||
                value.playerUiJs != "file:///android_asset/bitmovinplayer-ui.js"
            ) {
                encodeStringElement(descriptor, 3, value.playerUiJs)
            }
            // hideFirstFrame defaults to false, so only true is written unless defaults are
            // requested.
            if (shouldEncodeElementDefault(descriptor, 4) || value.isHideFirstFrame) {
                encodeBooleanElement(descriptor, 4, value.isHideFirstFrame)
            }
            // Fit is the default, so any other scaling mode is always written.
            if (shouldEncodeElementDefault(descriptor, 5) || value.scalingMode != ScalingMode.Fit) {
                encodeSerializableElement(descriptor, 5, serializer<ScalingMode>(), value.scalingMode)
            }
        }
    }
}
