package at.orf.sport.fussball.ad;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import static at.orf.toolbox.android.ServerSettingKt.serverUrl;

/**
 * Robolectric's web view loads nothing. This one keeps every web view that loads a URL, and
 * {@link #finishLoading} fetches an http page, reports it loaded to the view's client and answers
 * the client's script calls that name a page's {@code var} global with that global's value.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {

    /**
     * Static and never cleared here, so it holds views from earlier tests in the same class
     * loader.
     */
    public static final List<WebView> loaded = new ArrayList<>();

    @RealObject WebView realView;
    /**
     * Empty until finishLoading, so scripts get "null" before then.
     */
    private String page = "";

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        // Each view is kept once, in order of its first load.
        if (!loaded.contains(realView)) {
            loaded.add(realView);
        }
    }

    /** The last kept web view whose last URL contains this text, or null. */
    public static WebView withUrl(String part) {
        // Searches newest first and checks only each view's last URL.
        for (int i = loaded.size() - 1; i >= 0; i--) {
            WebView view = loaded.get(i);
            String url = shadowOf(view).getLastLoadedUrl();
            if (url != null && url.contains(part)) {
                return view;
            }
        }
        return null;
    }

    public static void finishLoading(WebView view) throws Exception {
        PageWebView shadow = (PageWebView) shadowOf(view);
        String url = shadow.getLastLoadedUrl();
        // Other hosts are reached through the stand-in server, as the app's own calls are.
        String server = System.getProperty("orf.server");
        // A URL already on the server is fetched as it is; any other goes through serverUrl.
        try (InputStream in = new URL(url.startsWith(server) ? url : serverUrl(url)).openStream()) {
            shadow.page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        // Pattern.quote takes the script text literally. Example: script "x" against "var x = 5;"
        // answers "5". The value ends at the first semicolon.
        Matcher global = Pattern.compile("var\\s+" + Pattern.quote(script.trim()) + "\\s*=\\s*([^;]+);").matcher(page);
        if (callback != null) {
            callback.onReceiveValue(global.find() ? global.group(1).trim() : "null");
        }
    }
}
