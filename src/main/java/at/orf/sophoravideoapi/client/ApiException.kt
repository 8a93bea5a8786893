/*
 * Unchecked base exception, carrying only a message, that the other Api exceptions extend.
 */
package at.orf.sophoravideoapi.client

open class ApiException(override val message: String) : RuntimeException(message)
