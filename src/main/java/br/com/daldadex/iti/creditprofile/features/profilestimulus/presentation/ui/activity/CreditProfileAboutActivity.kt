/*
 * Shows a screen that lists the profile levels. Titles and descriptions come from two string
 * resource arrays and are paired in order. Each pair is built into a ProfileLevelSection with the
 * drawable at the same position and added to the sections container. onCreate first reports the
 * flow origin from the launching intent to the tracker, then sets the status bar colour, then
 * builds the views. The binding is lazy and calls setContentView on first access, so the layout is
 * attached when setupViews first touches it.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditprofile.R
import br.com.daldadex.iti.creditprofile.common.ui.BaseActivity
import br.com.daldadex.iti.creditprofile.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditprofile.databinding.ActivityCreditProfileAboutBinding
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.tracker.ProfileStimulusTracker
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.customview.ProfileLevelSection
import org.koin.core.component.inject

class CreditProfileAboutActivity : BaseActivity() {

    /**
     * Inflating and setting the content view happen together on first read, so no view lookup may
     * run before setupViews in onCreate.
     */
    private val binding by lazy {
        ActivityCreditProfileAboutBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val tracker: ProfileStimulusTracker by inject()

    /**
     * createSection reads this list by section position, so there must be at least as many images
     * as zipped pairs. A fifth pair would make levelImages[4] throw IndexOutOfBoundsException.
     */
    private val levelImages = listOf(
        R.drawable.ic_profile_level_one,
        R.drawable.ic_profile_level_two,
        R.drawable.ic_profile_level_three,
        R.drawable.ic_profile_level_four,
    )

    companion object {
        // The extra key must match the one setupTracker reads back.
        fun createIntent(context: Context, flowOrigin: String): Intent {
            return Intent(context, CreditProfileAboutActivity::class.java).apply {
                putExtra("FLOW_ORIGIN_EXTRA", flowOrigin)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTracker()
        setStatusBarColor(R.attr.ids_color_contrast_onDark, true)
        setupViews()
    }

    private fun setupTracker() {
        // If the extra is absent, for example when the screen was started without createIntent,
        // the origin falls back to "credit_card_onboard".
        tracker.trackFlowOrigin(
            intent.getStringExtra("FLOW_ORIGIN_EXTRA")
                ?: "credit_card_onboard"
        )
    }

    private fun setupViews() = binding.run {
        populateSections()
        navigationHeader.setOnBackClick { onBackPressed() }
    }

    private fun populateSections() {
        val titles = resources.getStringArray(R.array.profile_about_title)
        val descriptions = resources.getStringArray(R.array.profile_about_description)
        binding.profileAboutSections.run {
            // zip stops at the shorter array, so 4 titles and 5 descriptions give 4 sections. The
            // index passed to createSection follows array order.
            listOf(
                *titles
                    .zip(descriptions)
                    .mapIndexed { index, pair -> createSection(index, pair) }
                    .toTypedArray()
            ).forEach { addView(it) }
        }
    }

    private fun createSection(index: Int, pair: Pair<String, String>): ProfileLevelSection {
        return ProfileLevelSection(this).apply {
            setTitle(pair.first)
            setDescription(pair.second)
            setImage(levelImages[index])
        }
    }
}
