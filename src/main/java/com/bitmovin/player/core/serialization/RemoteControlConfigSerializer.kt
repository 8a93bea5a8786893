/*
 * Writes a RemoteControlConfig as a flat set of string entries: an optional receiverStylesheetUrl
 * followed by one entry per customReceiverConfig key. Because the element names depend on the
 * map's contents, encodeValue builds a per-value descriptor whose indices match the order in which
 * it writes the values. The structure itself is opened and closed with the surrogate's fixed
 * descriptor. Decoding is not supported.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.casting.RemoteControlConfig
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RemoteControlConfigSerializer : KSerializer<RemoteControlConfig> {

    /**
     * Elements are added in the same order encodeValue writes them, so index i in the built
     * descriptor names the i-th written value.
     */
    private fun buildDescriptor(
        setReceiverStylesheetUrl: Boolean,
        config: RemoteControlConfig,
        classSerialDescriptorBuilder: ClassSerialDescriptorBuilder) {

        if (setReceiverStylesheetUrl) {
            classSerialDescriptorBuilder.element(
                elementName = "receiverStylesheetUrl",
                descriptor = String.serializer().descriptor
            )
        }

        // Add all custom receiver configuration entries to the descriptor
        config.customReceiverConfig.keys.forEach { key ->
            classSerialDescriptorBuilder.element(key, String.serializer().descriptor)
        }
    }

    /**
     * Describes only receiverStylesheetUrl. The custom receiver keys appear solely in the per-call
     * descriptor built in encodeValue.
     */
    override val descriptor: SerialDescriptor = RemoteControlConfigSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: RemoteControlConfig) {
        encodeValue(encoder, value)
    }

    fun encodeValue(encoder: Encoder, value: RemoteControlConfig) {
        // The stylesheet URL is only encoded if it is set and not overridden by a custom receiver config entry
        val setReceiverStylesheetUrl = value.receiverStylesheetUrl != null && !value.customReceiverConfig.containsKey("receiverStylesheetUrl")
        // Example: with a stylesheet URL and custom keys "a" and "b", the descriptor holds
        // receiverStylesheetUrl at index 0, a at 1 and b at 2. If the map itself has a
        // "receiverStylesheetUrl" key, the URL is left out and the map's entry takes its place in
        // map order.
        val dynamicDescriptor: SerialDescriptor = buildClassSerialDescriptor("RemoteControlConfigSerializer") {
            buildDescriptor(
                setReceiverStylesheetUrl,
                value,
                this,
            )
        }

        with(encoder.beginStructure(RemoteControlConfigSurrogate.serializer().descriptor)) {
            var index = 0

            if (setReceiverStylesheetUrl) {
                // The post-increment uses the current index and then advances it, keeping the
                // written values aligned with the descriptor's element indices.
                encodeStringElement(dynamicDescriptor, index++, value.receiverStylesheetUrl.toString())
            }

            // Keys are iterated in the same order as in buildDescriptor, and each value is written
            // as the result of toString.
            value.customReceiverConfig.keys.forEach { key ->
                encodeStringElement(dynamicDescriptor, index++, value.customReceiverConfig[key].toString())
            }
            endStructure(RemoteControlConfigSurrogate.serializer().descriptor)
        }
    }

    /**
     * The declared return type is Nothing: every call throws NotImplementedError.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing RemoteControlConfig not implemented")
    }
}

// Provides the structure descriptor used by RemoteControlConfigSerializer
@Serializable
@SerialName("com.bitmovin.player.json.serializers.RemoteControlConfigSurrogate")
private data class RemoteControlConfigSurrogate(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val receiverStylesheetUrl: String? = null
)
