/*
 * Lets the user choose, through a radio group, how the social media consent behaves, then stores
 * the choice and applies it as a cookie. onViewCreated loads the stored settings and checks the
 * matching button, creates the cookie helper, and only then attaches the change listener, so the
 * initial check does not write back into gdprSettings. Saving stores the settings with a new
 * savedAt, passes the social value to GdprCookies and finishes the activity.
 */
package at.orf.sport.fussball.gdpr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.orf.sport.fussball.R
import at.orf.sport.fussball.databinding.FragmentGdprSocialMediaBinding

class GdprSocialMediaFragment : Fragment() {

    private var _binding: FragmentGdprSocialMediaBinding? = null
    private val binding get() = _binding!!

    private lateinit var gdprSettings: GdprSettings
    private lateinit var gdprStore: GdprStore

    private lateinit var gdprCookies: GdprCookies

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGdprSocialMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadSettings()
        initCookieManager()
        initRadioGroupListener()
        binding.apply {
            saveButton.setOnClickListener {
                saveSetting()
                getActivity()?.finish()
            }
        }
    }

    private fun initCookieManager() {
        gdprCookies = GdprCookies(activity as Context)
    }


    private fun loadSettings() {
        gdprStore = GdprStore(requireContext())
        gdprSettings = gdprStore.getSettings()

        // A social value outside the three constants leaves no button checked, and the stored
        // value stays unchanged until the user picks one.
        when (gdprSettings.social) {
            GdprSettings.SOCIAL_ACTIVATED -> {
                binding.gdprRadioGroup.check(R.id.activated)
            }
            GdprSettings.SOCIAL_ONLY_ONCE -> {
                binding.gdprRadioGroup.check(R.id.only_once)
            }
            GdprSettings.SOCIAL_DEACTIVATED -> {
                binding.gdprRadioGroup.check(R.id.deactivated)
            }
        }
    }

    private fun initRadioGroupListener() {
        // Each radio button's tag must be an integer string equal to one of the
        // GdprSettings.SOCIAL_* values; for example, tag "1" stores SOCIAL_ONLY_ONCE. A
        // non-numeric tag makes toInt throw.
        binding.gdprRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            gdprSettings.social = group.findViewById<View>(checkedId)!!.tag.toString().toInt()
        }
    }


    private fun saveSetting() {
        gdprStore.saveSettings(gdprSettings, true)
        gdprCookies.setSocialMediaCookie(gdprSettings.social)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        fun create(): GdprSocialMediaFragment {
            return GdprSocialMediaFragment()
        }
    }

}
