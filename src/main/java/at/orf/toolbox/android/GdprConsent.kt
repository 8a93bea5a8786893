package at.orf.toolbox.android

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The user's GDPR consent as the IAB TCF v2 consent string that the consent management platform
 * stores in the app's default shared preferences (key IABTCF_TCString); empty when none is stored.
 */
fun getGdprConsentString(context: Context): String =
    PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null).orEmpty()
