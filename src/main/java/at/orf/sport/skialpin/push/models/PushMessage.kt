/*
 * Holds one push notification; all fields are nullable, and the send time stays a raw string,
 * unlike creationDate.
 */
package at.orf.sport.skialpin.push.models

import org.joda.time.DateTime

data class PushMessage(
    val id: String?,
    val creationDate: DateTime?,
    val utcDateTimeToSend: String?,
    val title: String?,
    val content: String?,
    val imageUrl: String?,
    val urlName: String?,
    val url: String?,
    val topicKey: String?
)
