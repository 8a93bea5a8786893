/*
 * Unchecked exception carrying only a message, with no cause.
 */
package com.bitmovin.player.core.error

class OfflineException(message: String) : RuntimeException(message)
