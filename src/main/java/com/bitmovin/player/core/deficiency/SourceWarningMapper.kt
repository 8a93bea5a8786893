/*
 * Converts an ErrorCategory to the SourceWarningCode of the same name; with no else branch, every
 * category must be listed.
 */
package com.bitmovin.player.core.deficiency

import com.bitmovin.player.api.deficiency.SourceWarningCode

internal fun ErrorCategory.toSourceWarningCode(): SourceWarningCode {
    return when (this) {
        ErrorCategory.General -> SourceWarningCode.General
        ErrorCategory.DrmSecurityLevelEnforcementFailed -> {
            SourceWarningCode.DrmSecurityLevelEnforcementFailed
        }
    }
}
