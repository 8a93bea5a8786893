/*
 * Maps every source warning code to OfflineWarningCode.General, whatever its value.
 */
package com.bitmovin.player.core.deficiency

import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode

internal fun SourceWarningCode.toOfflineWarningCode(): OfflineWarningCode {
    return when (this) {
        else -> OfflineWarningCode.General
    }
}
