/*
 * First-level cookie screen with three choices: open the detailed cookie settings, read the GDPR
 * text, or accept all cookies. Settings are read from a new GdprStore each time the view is
 * created. Accept all sets the marketing flag, saves with a new date and finishes the host
 * activity. Saving here updates only the store, while GdprCookieFragment also writes the WebView
 * cookie.
 */
package at.orf.sport.fussball.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import at.orf.sport.fussball.databinding.FragmentGdprCookiesOverviewBinding

class GdprCookiesOverviewFragment : Fragment() {

    companion object {
        fun create() = GdprCookiesOverviewFragment()
    }

    private var _binding: FragmentGdprCookiesOverviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var gdprSettings: GdprSettings
    private lateinit var gdprStore: GdprStore

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGdprCookiesOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSettings()

        // The detail screen is added to the back stack, so Back returns here and onViewCreated
        // reloads the settings.
        binding.cookieSettings.setOnClickListener {
            activity?.let {
                GdprNavigationController(it)
                    .navigateToCookies()
            }
        }
        binding.readGdpr.setOnClickListener {
            activity?.let {
                GdprNavigationController(it)
                    .navigateToReadGdpr()
            }
        }
        binding.acceptAllCookiesButton.setOnClickListener {
            activity?.let {
                // Sets the flag regardless of the stored value before saving.
                gdprSettings.marketingCookies = true
                saveSetting()
                it.finish()
            }
        }
    }

    /**
     * Reloaded on each view creation, so choices saved on the detail screen show up after
     * returning.
     */
    private fun loadSettings() {
        gdprStore = GdprStore(requireContext())
        gdprSettings = gdprStore.getSettings()
    }

    private fun saveSetting() {
        gdprStore.saveSettings(gdprSettings, updateDate = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
