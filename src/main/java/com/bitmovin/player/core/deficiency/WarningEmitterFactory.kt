/*
 * Adapts a SourceWarningListener into an ErrorCategoryListener that converts each category to a
 * SourceWarningCode and forwards the message unchanged.
 */
package com.bitmovin.player.core.deficiency

internal fun SourceWarningListener.createWarningEmitter(): ErrorCategoryListener {
    return ErrorCategoryListener { code, message -> this@createWarningEmitter.emitWarning(code, message) }
}

private fun SourceWarningListener.emitWarning(code: ErrorCategory, message: String) {
    onWarning(code = code.toSourceWarningCode(), message = message)
}
