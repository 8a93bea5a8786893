/*
 * Exposes one method to JavaScript in a WebView. openPlayerWindow hands the raw params string and
 * the stored Context to VideoActivity's startWithParams.
 */
package at.orf.sport.fussball.stories.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import at.orf.sport.fussball.videoplayer.VideoActivity;

public class OrfOnJavaScriptInterface {

    private Context context;

    public OrfOnJavaScriptInterface(Context pContext) {
        context = pContext;
    }

    @JavascriptInterface
    public void openPlayerWindow(String params) {
        VideoActivity.Companion.startWithParams(context, params);
    }
}
