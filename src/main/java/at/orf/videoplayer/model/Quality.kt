/*
 * Stream quality keys, some flagged as DRM-protected, with lookup by key.
 */
package at.orf.videoplayer.model

enum class Quality(val key: String, val isDrmProtected: Boolean = false) {
    Q8C("Q8C"),
    Q6A("Q6A"),
    Q4A("Q4A"),
    /**
     * The key "247_QXA" differs from the constant's name, so lookups must use the key.
     */
    QXA_247("247_QXA"),
    QXA("QXA"),
    QXB("QXB"),
    QXC("QXC"),
    QXADRM("QXADRM", isDrmProtected = true),
    QXBDRM("QXBDRM", isDrmProtected = true),
    QXCDRM("QXCDRM", isDrmProtected = true),
    UNKNOWN("");

    companion object {
        /**
         * Exact, case-sensitive match: "qxa" returns UNKNOWN.
         */
        fun fromString(key: String): Quality {
            return entries.firstOrNull { it.key == key } ?: UNKNOWN
        }
    }
}
