/*
 * Reads the action content once from the view model in onCreate and sends a page view under its
 * screen tag. It then binds text, image and buttons from that content, and every click handler
 * uses the same captured content. Each button and the close icon record an event before finishing.
 * Only the primary button may start another activity first.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.ui

import android.os.Bundle
import br.com.daldadex.iti.creditprofile.common.ui.BaseActivity
import br.com.daldadex.iti.creditprofile.databinding.ActivityStimulusActionBinding
import br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.ui.fragment.IconHolderStimulus
import br.com.daldadex.iti.creditprofile.features.stimulusaction.presentation.viewmodel.StimulusActionViewModel
import br.com.daldadex.iti.creditprofile.features.stimulusaction.tracker.StimulusActionTracker
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The hub's action: its picture, title and description; the primary button opens the app's action
 * when its toggle and route are on, the secondary one ("not interested") and the header close it.
 */
class StimulusActionActivity : BaseActivity() {

    private val binding by lazy { ActivityStimulusActionBinding.inflate(layoutInflater) }
    private val viewModel: StimulusActionViewModel by viewModel()
    private val tracker: StimulusActionTracker by inject()
    private val externalRoutes: CreditProfileExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val content = viewModel.getActionContentData()
        tracker.trackPageView(content.screenTag)
        with(binding) {
            txtTitle.text = content.title
            txtDescription.text = content.description
            // If looking up the image token fails, the open-finance hero drawable is shown
            // instead.
            imgStimulusAction.setImageResource(
                runCatching { IconHolderStimulus.getDrawableByKey(content.imageToken) }
                    .getOrDefault(IconHolderStimulus.HERO_OPEN_FINANCE.drawable)
            )
            btnAdvance.setPrimaryText(content.primaryButton.title)
            btnAdvance.setSecondaryText(content.secondaryButton.title)
            btnAdvance.setPrimaryButtonOnClickListener {
                tracker.trackPrimaryButtonClick(content.screenTag, content.primaryButton.tracker)
                // Both the content's own toggle and the app's route for its key must be on.
                // Otherwise the screen closes without opening anything.
                if (content.toggles.isEnabled && externalRoutes.isRouteEnabled(content.toggles.key)) {
                    startActivity(externalRoutes.getActionIntent(this@StimulusActionActivity))
                }
                // Runs in both cases, so this screen closes whether or not the action opened.
                finish()
            }
            btnAdvance.setSecondaryButtonOnClickListener {
                tracker.trackNotInterestedClick(content.screenTag)
                finish()
            }
            // Back goes through onBackPressed and records no event, unlike the close icon.
            navigationHeaderStimulusAction.setOnBackClick { onBackPressed() }
            navigationHeaderStimulusAction.setFirstIconClick {
                tracker.trackCloseClick(content.screenTag)
                finish()
            }
        }
    }
}
