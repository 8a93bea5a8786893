/*
 * Contract for reporting a visited category path to analytics.
 */
package at.orf.sport.fussball.oewa

interface FussballAppTracker {
    fun trackCategory(path: String)
}
