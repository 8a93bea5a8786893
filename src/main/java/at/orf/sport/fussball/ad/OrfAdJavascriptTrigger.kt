/*
 * Builds "javascript:" URL strings that a web view can load to signal ad events to the page: two
 * dispatch a window event with the ad id and profile variables, one posts a visibility message.
 */
package at.orf.sport.fussball.ad

class OrfAdJavascriptTrigger {

    /**
     * parametersAsString is inserted between braces unchanged, so it must already be an
     * object-literal body such as "'a': 1".
     */
    fun javascriptParallax(sid: Int, parametersAsString: String): String = "javascript: var ev = document.createEvent('Event'); ev.initEvent('didAppearPara', false, false); ev.detail = {'aditionId': $sid, 'aditionProfileVariables': {$parametersAsString}}; window.dispatchEvent(ev);"

    fun javascriptStatic(sid: Int, parametersAsString: String): String = "javascript: var ev = document.createEvent('Event'); ev.initEvent('didAppear', false, false); ev.detail = {'aditionId': $sid, 'aditionProfileVariables': {$parametersAsString}}; window.dispatchEvent(ev);"

    fun javascriptMinimumVisibilityReached(isVisible: Boolean): String = "javascript: window.postMessage({'parallaxAdVisible': '$isVisible'}, '*')"

}
