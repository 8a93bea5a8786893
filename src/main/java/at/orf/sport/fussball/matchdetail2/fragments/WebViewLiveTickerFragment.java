/*
 * Shows a match's live ticker page in a WebView within the NetworkFragment base. newInstance
 * stores the URL and match id as arguments. onCreateView inflates the binding, and onViewCreated
 * configures the WebView before loading the URL. The resume and pause callbacks pass through to
 * the WebView, and tracking runs in the resumed-visible-connected callback.
 */
package at.orf.sport.fussball.matchdetail2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.sport.fussball.databinding.FragmentWebViewBinding;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.oewa.FussballAppTracker;

/**
 * Live ticker tab of the match detail: a WebView showing the match's ticker page. The page loads
 * and updates itself, so this fragment makes no REST call.
 */
public class WebViewLiveTickerFragment extends NetworkFragment {

    public static final String ARG_URL = "url";
    public static final String ARG_MATCH_ID = "matchId";

    /**
     * Set in onCreateView and cleared in onDestroyView. getContentView and the lifecycle overrides
     * read it, so they need the view to exist.
     */
    private FragmentWebViewBinding binding;

    FussballAppTracker oewaTracker = ORFAnalytics.Companion.getInstance().track(FussballAppTracker.class);

    public WebViewLiveTickerFragment() {
    }

    /**
     * Arguments are kept when the fragment is recreated. Building the fragment with the bare
     * constructor leaves getArguments null, so getUrl and getMatchId would throw.
     */
    public static WebViewLiveTickerFragment newInstance(String url, int matchId) {
        WebViewLiveTickerFragment fragment = new WebViewLiveTickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getUrl() {
        return getArguments().getString(ARG_URL);
    }

    public int getMatchId() {
        return getArguments().getInt(ARG_MATCH_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The settings and client are installed before loading so the first page already runs with
        // JavaScript and DOM storage and keeps link navigation inside.
        setupWebView();
        loadUrl();
    }

    private void setupWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links inside the ticker stay in this WebView instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the host handled the link, so this call is the
                // only load of it.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * A match without a ticker URL leaves the WebView blank.
     */
    private void loadUrl() {
        String url = getUrl();
        if (url != null && !url.isEmpty()) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();
        // For matchId 42, the tracked category is match/42/ticker.
        oewaTracker.trackCategory("match/" + getMatchId() + "/ticker");
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView.onResume undoes the onPause below, keeping the page's paused state in step with
        // the fragment.
        binding.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Left empty because the ticker page refreshes itself.
     */
    @Override
    public void onPerformRequest() {

    }

    @Override
    public boolean isContentVisbleToUser() {
        return true;
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }
}
