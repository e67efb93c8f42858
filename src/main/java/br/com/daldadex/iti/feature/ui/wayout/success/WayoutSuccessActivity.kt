/*
 * Shows the last screen of the wayout flow and passes every user choice to WayoutSuccessViewModel.
 * onCreate reads the minor-flow flag, asks for the matching state, wires the button and header,
 * then observes state and actions. The state LiveData drives rendering, and an Exit action leaves
 * through OnboardExternalRoutes.exitFlow.
 */
package br.com.daldadex.iti.feature.ui.wayout.success

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLeftIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class WayoutSuccessActivity : BaseComponentCoreActivity(R.layout.ob_activity_wayout_success), OnboardComponent {
    private val viewModel by viewModel<WayoutSuccessViewModel>()
    private val routes: OnboardExternalRoutes by inject()
    /**
     * Set once in onCreate and passed to every view model call, so loading and tracking use the
     * same flow.
     */
    private var isMinorFlow = false

    private val headerView: ItiHeaderView by lazy { findViewById(R.id.wayoutSuccessHeader) }
    private val imageView: ImageView by lazy { findViewById(R.id.wayoutSuccessImage) }
    private val sectionTitleView: TextView by lazy { findViewById(R.id.wayoutSuccessSectionTitle) }
    private val descriptionView: TextView by lazy { findViewById(R.id.wayoutSuccessDescription) }
    private val continueButton: Button by lazy { findViewById(R.id.wayoutSuccessContinueButton) }
    private val subDescriptionView: TextView by lazy { findViewById(R.id.wayoutSuccessSubtitleDescription) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras or a missing key both give false, which selects the default flow.
        isMinorFlow = intent.extras?.getBoolean("IsMinorFlow", false) ?: false

        // Publishing before observing works because LiveData hands its latest value to an observer
        // once it becomes active; this call also clears onboarding user data and runs again
        // whenever the activity is recreated.
        viewModel.loadState(isMinorFlow)
        setupClickListeners()
        setupHeaderButtons()
        observeViewState()
        observeActions()
        viewModel.trackScreenView(isMinorFlow)
    }

    override fun onBackPressed() {
        // While the activity is active the Exit observer runs synchronously here, so exitFlow is
        // called before the default back handling.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    private fun setupClickListeners() {
        continueButton.setOnClickListener {
            viewModel.trackContinueClick(isMinorFlow)
            viewModel.onContinueClicked()
        }
    }

    private fun setupHeaderButtons() {
        headerView.setIconLeft(defaultLeftIcon())

        // The right icon is tracked as a skipped step but exits exactly like the continue button.
        headerView.setOnIconRightClickListener {
            viewModel.trackBackClick(isMinorFlow)
            viewModel.onContinueClicked()
        }
    }

    private fun observeViewState() {
        viewModel.state.observeNonNull(this) { wayoutSuccessViewState ->
            when (wayoutSuccessViewState) {
                is WayoutSuccessViewState.Load -> {
                    // Only the minor flow fills the sub-description; in the default flow that view
                    // keeps whatever the layout gives it.
                    if (isMinorFlow) {
                        renderLoad(wayoutSuccessViewState)
                        subDescriptionView.text = getString(wayoutSuccessViewState.subDescription)
                    } else {
                        renderLoad(wayoutSuccessViewState)
                    }
                }
            }
        }
    }

    private fun renderLoad(wayoutSuccessViewState: WayoutSuccessViewState.Load) {
        renderHeader(wayoutSuccessViewState)
        imageView.setImageResource(wayoutSuccessViewState.image)
        // Keeps the drawable resource id readable from the view's tag.
        imageView.tag = wayoutSuccessViewState.image
        sectionTitleView.text = getString(wayoutSuccessViewState.sectionTitle)
        sectionTitleView.makeAccessible()
        descriptionView.text = getString(wayoutSuccessViewState.description)
        continueButton.text = getString(wayoutSuccessViewState.continueButtonText)
    }

    private fun renderHeader(wayoutSuccessViewState: WayoutSuccessViewState.Load) {
        headerView.setTitle(getString(wayoutSuccessViewState.screenTitle))
        headerView.makeAccessible()
    }

    private fun observeActions() {
        viewModel.actions.observeNonNull(this) { action ->
            when (action) {
                is WayoutSuccessAction.Exit -> {
                    routes.exitFlow(this)
                }
            }
        }
    }
}
