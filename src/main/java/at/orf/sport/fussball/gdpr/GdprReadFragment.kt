/*
 * Displays a web page in a WebView inside a swipe-to-refresh layout, and uses the refresh spinner
 * as the loading indicator. The page comes from the KEY_URL argument or from a built-in default.
 * Every link tapped in the page loads in the same WebView and is recorded in currentUrl.
 * onViewCreated sets up the client before loadUrl, so the first page already reports
 * onPageFinished and clears the spinner.
 */
package at.orf.sport.fussball.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import at.orf.sport.fussball.databinding.FragmentGdprReadBinding

const val KEY_URL = "KEY_URL"

class GdprReadFragment : Fragment() {
    private var _binding: FragmentGdprReadBinding? = null
    private val binding get() = _binding!!

    /**
     * onCreate replaces this when the KEY_URL argument is non-null, and each followed link
     * overwrites it. A recreated view of the same fragment therefore reopens the last page
     * visited.
     */
    private var currentUrl: String = "https://broadcaster.example/m/stories/datenschutz"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        arguments?.let {
            it.getString(KEY_URL)?.let { url ->
                currentUrl = url
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGdprReadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWebView()
        setOnRefreshListener()
        loadUrl()
    }

    private fun setUpWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    hideLoadingView()
                }

                // Loading the URL by hand and returning true keeps navigation inside this WebView,
                // and lets the spinner and currentUrl follow it.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    showLoadingView()
                    currentUrl = url
                    view.loadUrl(url)
                    return true
                }
            }
        }
    }

    private fun loadUrl() {
        showLoadingView()
        binding.webView.loadUrl(currentUrl)
    }

    private fun setOnRefreshListener() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.webView.reload()
        }
    }

    private fun showLoadingView() {
        // Posted to the layout's message queue, so the change runs after any pending layout work.
        binding.swipeRefreshLayout.post {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideLoadingView() {
        if (isResumed) {
            // The 300 ms delay keeps the spinner visible briefly. _binding is read null-safely
            // because the view may be destroyed before the callback runs.
            binding.swipeRefreshLayout.postDelayed({
                _binding?.swipeRefreshLayout?.isRefreshing = false
            }, 300)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun create(url: String?): GdprReadFragment {
            return GdprReadFragment().also {
                it.arguments = Bundle().also {
                    it.putString(KEY_URL, url)
                }
            }
        }
    }
}
