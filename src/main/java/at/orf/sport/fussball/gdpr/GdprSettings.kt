package at.orf.sport.fussball.gdpr

import org.joda.time.DateTime

class GdprSettings {
    companion object {
        /**
         * Values must match the radio button tags parsed in GdprSocialMediaFragment.
         */
        val SOCIAL_ACTIVATED = 0
        val SOCIAL_ONLY_ONCE = 1
        val SOCIAL_DEACTIVATED = 2
    }

    // Date the settings were saved
    var savedAt: DateTime? = null

    // Has the user agreed to activate marketing cookies:
    var marketingCookies = false

    // Does the user want to show the gdpr social page everytime: SOCIAL_ONLY_ONCE, SOCIAL_ACTIVATED, SOCIAL_DEACTIVATED
    var social = SOCIAL_ACTIVATED
    /**
     * Stored with the other fields in the saved JSON.
     */
    var fromSplash = false
}
