/*
 * Broadcasting regions with their string forms and two ways to parse them.
 */
package at.orf.videoplayer.model

enum class BroadcastingRights(val stringValue: String) {
    UNDEFINED("undefined"),
    AUSTRIA("austria"),
    WORLDWIDE("worldwide"),
    SPERRE("sperre"),
    ;

    companion object {
        /**
         * The match is exact and case-sensitive, so null or "Austria" both give UNDEFINED.
         */
        fun fromString(string: String?): BroadcastingRights {
            return entries.firstOrNull { it.stringValue == string } ?: UNDEFINED
        }
        /**
         * This never returns SPERRE or UNDEFINED.
         */
        fun fromBoolean(isGeoProtected: Boolean): BroadcastingRights {
            return if(isGeoProtected) AUSTRIA else WORLDWIDE
        }
    }
}
