/*
 * Builds the string map of content metadata for tracking, then derives the GfK parameter map from
 * it. createContentMetaData adds a key only for non-null arguments, always adds the device id, and
 * turns the integer episode fields into strings. createGFKParams copies that map, drops the
 * encrypted id and adds the player duration.
 */
package at.orf.videoplayer.tracking

/**
 * Public, unlike the other keys, and removed again by createGFKParams so the encrypted id is left
 * out of the GfK parameters.
 */
const val ENCRYPTED_ID_KEY = "encryptedId"

private const val AIR_DATE_KEY = "airdate"
private const val CHANNEL_KEY = "channel"
private const val CLIP_QUALITY_KEY = "clipquality"
private const val CLIP_RELEASE_TIME_KEY = "clipreleasetime"
private const val DEVICE_ID_KEY = "deviceid"
private const val PLAYER_ID_KEY = "playerid"
private const val PROGRAM_NAME_KEY = "programname"
private const val VIDEO_CATEGORY_KEY = "videocategory"
private const val VIDEO_DURATION_KEY = "videoduration"
private const val VIDEO_ID_KEY = "videoid"
private const val VIDEO_PART_ID_KEY = "videopartid"
private const val VIDEO_NAME_KEY = "videoname"
private const val VIDEO_TITLE_KEY = "videotitle"
private const val CLIP_TYPE_KEY = "cliptype"
private const val EPISODE_DURATION_KEY = "episodeduration"
private const val EPISODE_ID_KEY = "episodeid"

private const val DEVICE_ID_VALUE = "app-android"

fun createContentMetaData(
    clipType: String? = null,
    videoId: String? = null,
    videoPartId: String? = null,
    videoCategory: String? = null,
    videoTitle: String? = null,
    videoDuration: String? = null,
    episodeDuration: Int? = null,
    episodeId: Int? = null,
    airdate: String? = null,
    programName: String? = null,
    channel: String? = null,
    clipReleaseTime: String? = null,
    videoName: String? = null,
    clipQuality: String? = null,
    playerId: String? = null,
    encryptedId: String? = null,
): Map<String, String> =
    buildMap {
        clipType?.let { put(CLIP_TYPE_KEY, it) }
        videoId?.let { put(VIDEO_ID_KEY, it) }
        videoPartId?.let { put(VIDEO_PART_ID_KEY, it) }
        videoCategory?.let { put(VIDEO_CATEGORY_KEY, it) }
        videoTitle?.let { put(VIDEO_TITLE_KEY, it) }
        videoDuration?.let { put(VIDEO_DURATION_KEY, it) }

        // Integers are stored as decimal strings, e.g. episodeId 42 becomes "42".
        episodeDuration?.let { put(EPISODE_DURATION_KEY, it.toString()) }
        episodeId?.let { put(EPISODE_ID_KEY, it.toString()) }

        airdate?.let { put(AIR_DATE_KEY, it) }
        programName?.let { put(PROGRAM_NAME_KEY, it) }
        channel?.let { put(CHANNEL_KEY, it) }
        clipReleaseTime?.let { put(CLIP_RELEASE_TIME_KEY, it) }
        videoName?.let { put(VIDEO_NAME_KEY, it) }
        clipQuality?.let { put(CLIP_QUALITY_KEY, it) }
        playerId?.let { put(PLAYER_ID_KEY, it) }
        // Set unconditionally, so even a call with no arguments yields a one-entry map.
        put(DEVICE_ID_KEY, DEVICE_ID_VALUE)
        encryptedId?.let { put(ENCRYPTED_ID_KEY, it) }
    }

/**
 * Leaves the receiver unchanged. For example, {videoid=a, encryptedId=x} with 120 gives
 * {videoid=a, playerduration=120}.
 */
fun Map<String, String>.createGFKParams(playerDuration: Int): HashMap<String, String> {
    val mutableMap = this.toMutableMap()
    mutableMap.remove(ENCRYPTED_ID_KEY)

    // Overwrites any playerduration already in the source map.
    mutableMap["playerduration"] = playerDuration.toString()

    return HashMap(mutableMap)
}
