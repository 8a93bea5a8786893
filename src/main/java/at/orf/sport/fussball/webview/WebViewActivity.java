/*
 * Hosts a single WebView, built through view binding, and ties its life to the activity's: page
 * and history are saved with the instance state and restored on recreation, the up button closes
 * the screen, back walks the web history first, and the view is destroyed with the activity.
 */
package at.orf.sport.fussball.webview;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.databinding.ActivityWebViewBinding;

/**
 * Shows one web page in the app: the URL comes in EXTRA_URL, and the optional EXTRA_HEADER is the
 * screen title. Links stay inside the web view and back goes back through its history first.
 */
public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_HEADER = "header_url";

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            String header = getIntent().getStringExtra(EXTRA_HEADER);
            // A missing header shows an empty title rather than the activity's default label.
            actionBar.setTitle(header != null ? header : "");
        }

        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // After recreation the web view restores its own page and history.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            // Read only on a fresh start; a null URL leaves the view blank.
            String url = getIntent().getStringExtra(EXTRA_URL);
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // saveState writes the back and forward list into outState, which restoreState in onCreate
        // reads back after recreation.
        binding.webView.saveState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this activity rather than navigating to a parent, so the user returns to
            // whatever screen started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the web view's resources when the activity goes away; nothing touches binding
        // after this call.
        binding.webView.destroy();
        super.onDestroy();
    }
}
