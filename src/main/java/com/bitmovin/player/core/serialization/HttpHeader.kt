/*
 * A header name and value, either of which may be null, serialized by the compiler plugin under a
 * fixed serial name.
 */
package com.bitmovin.player.core.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.HttpHeader")
internal data class HttpHeader(val name: String?, val value: String?)
