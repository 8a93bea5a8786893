package com.bitmovin.player.core.deficiency

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.WarningCode

/**
 * Provider class that is used to access the localized deficiency messages
 *
 * @param context the context needed to access the defined strings
 */
internal class DeficiencyMessageProvider(private val context: Context) {

    /**
     * Returns a description for a deficiency. Placeholders are automatically checked if they are defined and replaced
     * with the given replacements.
     *
     * @param errorCode the [DeficiencyCode] to be resolved
     * @param replacements accepts any number of strings to be replaced in the placeholders e.g. `{{0}}` of a
     * description String resource.
     */
    fun getMessage(errorCode: DeficiencyCode, vararg replacements: String) = resolveMessage(
        context = context,
        deficiencyCode = errorCode,
        replacements = *replacements,
    )

    internal companion object {
        /**
         * Resolves the error description string for a given DeficiencyCode.
         * The message contains placeholder values (i.e. `{{0}}`) which get replaced by [replacements] (in order)
         * according to the index.
         *
         * @param context the context needed to access the string
         * @param deficiencyCode the DeficiencyCode to be resolved
         * @param replacements accepts any number of strings that get replaced in the placeholders
         *
         * @return error description string for the given [deficiencyCode] with placeholder values (i.e. " `{{0}}` ")
         * replace by [replacements]. If there is no string for the given [deficiencyCode] an empty string is returned.
         */
        @Suppress("ReturnCount")
        fun resolveMessage(context: Context, deficiencyCode: DeficiencyCode, vararg replacements: String): String {
            // Codes that are neither ErrorCode nor WarningCode, as well as unmapped codes, leave
            // stringId null.
            val stringId = when (deficiencyCode) {
                is ErrorCode -> getErrorStringId(deficiencyCode)
                is WarningCode -> getWarningStringId(deficiencyCode)
                else -> null
            }

            // A missing string id gives an empty string instead of an exception.
            return stringId?.let {
                formatString(context, it, *replacements)
            } ?: ""
        }
    }
}
