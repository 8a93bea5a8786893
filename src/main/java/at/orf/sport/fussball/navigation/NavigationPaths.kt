/*
 * Numeric identifiers for the match detail screen's navigation targets.
 */
package at.orf.sport.fussball.navigation

class NavigationPaths {
    object matchDetail {
        val front = 1
        var epg = 2
        var ranking = 3
    }
}
