/*
 * Detailed cookie settings screen. It loads GdprSettings from a new GdprStore and mirrors the
 * marketing flag into a switch, which edits only that in-memory copy. Save or Accept all writes
 * the settings to the store with a new date, sets the marketing cookie through GdprCookies, and
 * then finishes the host activity. The info buttons open the read screen, either at the default
 * page or at a given URL anchor.
 */
package at.orf.sport.fussball.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import at.orf.sport.fussball.databinding.FragmentGdprCookieBinding

class GdprCookieFragment : Fragment() {

    companion object {
        fun create() = GdprCookieFragment()
    }

    private var _binding: FragmentGdprCookieBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    lateinit var gdprSettings: GdprSettings
    lateinit var gdprStore: GdprStore
    lateinit var gdprCookies: GdprCookies

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGdprCookieBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: isChecked is set before the listener is attached, so the initial value
        // does not pass through it. gdprCookies must exist before any save click.
        loadSettings()
        initCookieManager()
        initMarketingCookiesSwitch()

        binding.acceptAllCookiesButton.setOnClickListener {
            activity?.let {
                // Overrides whatever the switch shows; Accept all always saves true.
                gdprSettings.marketingCookies = true
                saveSetting()
                it.finish()
            }
        }
        binding.saveButton.setOnClickListener {
            activity?.let {
                saveSetting()
                it.finish()
            }
        }

        binding.readGdpr.setOnClickListener {
            activity?.let {
                GdprNavigationController(it)
                    .navigateToReadGdpr()
            }
        }
        binding.infoButton1.setOnClickListener {
            activity?.let {
                GdprNavigationController(it)
                    .navigateToReadGdpr("https://orf.at/stories/datenschutz-cookies/#notwendigecookies")
            }
        }
        binding.infoButton2.setOnClickListener {
            activity?.let {
                GdprNavigationController(it)
                    .navigateToReadGdpr("https://orf.at/stories/datenschutz-cookies/#marketingcookies")
            }
        }
    }

    private fun initCookieManager() {
        // Each GdprCookies construction clears session cookies in the shared CookieManager, and
        // this happens every time this view is created.
        gdprCookies = GdprCookies(activity)
    }

    private fun loadSettings() {
        gdprStore = GdprStore(requireContext())
        gdprSettings = gdprStore.getSettings()
        binding.marketingCookiesSwitch.isChecked = gdprSettings.marketingCookies
    }

    private fun initMarketingCookiesSwitch() {
        // Changes stay in memory until a button calls saveSetting; leaving with Back discards
        // them.
        binding.marketingCookiesSwitch.setOnCheckedChangeListener { _, isChecked ->
            gdprSettings.marketingCookies = isChecked
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun saveSetting() {
        // The store is written first, then the WebView cookie gets the same marketing value.
        gdprStore.saveSettings(gdprSettings, updateDate = true)
        gdprCookies.setMarketingEnabledCookie(gdprSettings.marketingCookies)
    }

}
