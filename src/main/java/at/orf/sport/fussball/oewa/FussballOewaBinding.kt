package at.orf.sport.fussball.oewa

import at.orf.analytics.oewa.OewaAnalyticsClient

/**
 * OEWA binding for the Fussball app. Tracks a screen visit
 * for each category path.
 */
class FussballOewaBinding(private val oewaClient: OewaAnalyticsClient,
                          private val baseUrl : String) : FussballAppTracker {

    private var previousPath = ""

    /**
     * Records baseUrl joined to path as previousPath, but tracks only "/path"; for path "news" the
     * tracked screen is "/news".
     */
    override fun trackCategory(path: String) {
        previousPath = "$baseUrl/$path"
        oewaClient.trackScreenVisit("/$path")
    }

}
