/*
 * Carries a successful ad call's identifiers, title, height and loaded WebView.
 */
package at.orf.orfads

import android.webkit.WebView

data class AdResponse(val sid : Int, val callerId : String?, val timeStamp : Long, val title : String, val height : Int, val webView: WebView)
