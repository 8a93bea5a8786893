package at.orf.orfads

/**
 * The key/value pairs that an ad call sends inside p[...].
 */
interface AdParameter {
    /**
     * Answers the pairs for one ad call, sent inside p[...].
     */
    fun build(): Map<String, String>
}
