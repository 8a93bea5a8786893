/*
 * Wraps callbacks marshalled into parcel bytes so they can be serialized as one value inside the
 * JSON surrogate; the secondary constructor does the marshalling.
 */
package com.bitmovin.player.core.callbacks

import com.bitmovin.player.util.ParcelUtil
import kotlin.jvm.JvmInline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@SerialName("com.bitmovin.player.offline.persistence.ParceledOfflineContentCallbacks")
internal value class ParceledOfflineContentCallbacks(val data: ByteArray) {

    constructor(offlineContentCallbacks: OfflineContentCallbacks) :
        this(ParcelUtil.marshall(offlineContentCallbacks))
}
