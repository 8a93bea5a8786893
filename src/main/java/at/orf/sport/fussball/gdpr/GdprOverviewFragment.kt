/*
 * Shows the GDPR overview screen, where the user can open the social media settings, read the
 * privacy text or accept social media in one tap. The settings are read from GdprStore in
 * onViewCreated, so gdprSettings and gdprStore are initialised only once the view exists. The
 * accept button changes that loaded copy, saves it with a fresh savedAt and finishes the hosting
 * activity.
 */
package at.orf.sport.fussball.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.orf.sport.fussball.databinding.FragmentGdprOverviewBinding

class GdprOverviewFragment : Fragment() {

    private var _binding: FragmentGdprOverviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null and
     * this accessor throws.
     */
    private val binding get() = _binding!!

    lateinit var gdprSettings: GdprSettings
    lateinit var gdprStore: GdprStore

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGdprOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSettings()
        binding.apply {
            socialMediaSettings.setOnClickListener {
                getActivity()?.let { GdprNavigationController(it).navigateToSocialMedia() }
            }
            readGdpr.setOnClickListener {
                getActivity()?.let { GdprNavigationController(it).navigateToReadGdpr() }
            }
            // When the fragment is detached, getActivity() returns null and nothing is changed or
            // saved.
            activateButton.setOnClickListener {
                getActivity()?.let {
                    gdprSettings.social = GdprSettings.SOCIAL_ACTIVATED
                    saveSetting()
                    it.finish()
                }
            }
        }
    }

    private fun loadSettings() {
        gdprStore = GdprStore(requireContext())
        gdprSettings = gdprStore.getSettings()
    }

    private fun saveSetting() {
        gdprStore.saveSettings(gdprSettings, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun create(): GdprOverviewFragment {
            return GdprOverviewFragment()
        }
    }

}
