/*
 * Holds twelve clip fields read from JSON, with @Json mapping the lowercase keys to property
 * names. Only videoDuration may be null. channel has no annotation, so its property name is also
 * its key.
 */
package at.orf.tvthekapi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SSA(
	@Json(name = "cliptype") val clipType: String,

	@Json(name = "videoid") val videoId: Int,

	@Json(name = "videopartid") val videoPartId: String,

	@Json(name = "videocategory") val videoCategory: String,

	@Json(name = "videotitle") val videoTitle: String,

	@Json(name = "videoduration") val videoDuration: String?,

	@Json(name = "episodeduration") val episodeDuration: Int,

	@Json(name = "episodeid") val episodeId: Int,

	@Json(name = "airdate") val airdate: String,

	@Json(name = "programname") val programName: String,

	val channel: String,

	@Json(name = "clipreleasetime") val clipReleaseTime: String
)
