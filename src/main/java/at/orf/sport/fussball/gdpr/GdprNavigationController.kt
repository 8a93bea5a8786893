/*
 * Swaps GDPR screens into R.id.container of the given activity. navigateToOverview replaces
 * without a back stack entry, making it the root. All other targets are added to the back stack,
 * so Back, and Done on non-overview screens, return to the previous screen. A null activity turns
 * every call into a no-op. A new instance is built per navigation and holds nothing beyond the
 * fragment manager.
 */
package at.orf.sport.fussball.gdpr

import androidx.fragment.app.FragmentActivity

import at.orf.sport.fussball.R

class GdprNavigationController(activity: FragmentActivity?) {

    private val containerId = R.id.container
    private val fragmentManager = activity?.supportFragmentManager

    /**
     * Called from GdprActivity.onCreate only on first creation; no back stack entry means Back
     * from here leaves the activity.
     */
    fun navigateToOverview() {
        val fragment = GdprOverviewFragment()
        fragmentManager?.beginTransaction()
            ?.replace(containerId, fragment)
            ?.commit()
    }

    fun navigateToSocialMedia() {
        val fragment = GdprSocialMediaFragment()
        fragmentManager?.beginTransaction()
            ?.replace(containerId, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    fun navigateToCookiesOverview() {
        val fragment = GdprCookiesOverviewFragment()
        fragmentManager?.beginTransaction()
            ?.replace(containerId, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    fun navigateToCookies() {
        val fragment = GdprCookieFragment()
        fragmentManager?.beginTransaction()
            ?.replace(containerId, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * The url is passed unchanged to GdprReadFragment.create; callers pass null for the default
     * page or an orf.at anchor link.
     */
    fun navigateToReadGdpr(url: String? = null) {
        val fragment = GdprReadFragment.create(url)
        fragmentManager?.beginTransaction()
            ?.replace(containerId, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

}
