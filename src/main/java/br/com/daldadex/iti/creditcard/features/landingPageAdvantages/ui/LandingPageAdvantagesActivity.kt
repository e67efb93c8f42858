/*
 * Shows a credit card advantages landing page whose content depends on intent extras. onCreate
 * attaches the optional sliding button helper, starts collecting the view model state, then passes
 * the extras into the view model. Each emitted state picks one of two renderings: a pre-approved
 * view with the limit in its title and an exit confirmation sheet, or a default view whose header
 * icon goes straight home. Both renderings reuse the same bottom primary button and each sets its
 * own text and click action, while back navigation always ends by starting the block intent.
 */
package br.com.daldadex.iti.creditcard.features.landingPageAdvantages.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.applyStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.ActionSheetAdvantagesExitConfirmationBinding
import br.com.daldadex.iti.creditcard.databinding.ActivityLandingPageCardsAdvantagesBinding
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.presentation.viewmodel.LandingPageAdvantagesViewModel
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.presentation.viewmodel.LandingPageAdvantagesViewState
import br.com.daldadex.iti.creditcard.features.landingPageAdvantages.tracker.LandingPageAdvantagesTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.isTablet
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class LandingPageAdvantagesActivity : BaseActivity() {

    private val viewModel: LandingPageAdvantagesViewModel by viewModel()
    private val tracker: LandingPageAdvantagesTracker by inject()
    private val externalRoutes: CreditCardExternalRoutes by inject()
    private val routes: CreditCardRoutes by inject()
    /**
     * Stays null on tablets; on phones it holds the helper that links the bottom button to the
     * nested scroll view.
     */
    private var slidingHelper: SlidingFixedButtonHelper? = null

    // Inflates the layout and sets it as the content view on first access.
    val binding: ActivityLandingPageCardsAdvantagesBinding by lazy {
        ActivityLandingPageCardsAdvantagesBinding
            .inflate(layoutInflater)
            .apply { setContentView(root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarColor(this, R.attr.ids_color_bg_brand_primary, false)

        // Order matters for the lazy binding: on phones this is the first call here to touch it
        // and so inflates the layout; on tablets setupBackButton does.
        setupSlidingButton()
        observeViewState()
        loadIntentExtras()
        setupBackButton()
    }

    private fun setupSlidingButton() {
        // No helper is attached on tablets, so the bottom button stays where the layout places it.
        if (!isTablet()) {
            slidingHelper = SlidingFixedButtonHelper(
                scrollView = binding.advantagesNestedScroll,
                fixedButtonLayout = binding.advantagesBottomButton,
                minDelay = 500
            )
        }
    }

    private fun setupBackButton() {
        // Routing the header back icon through onBackPressed gives it the same behaviour as the
        // system back button.
        binding.header.setOnBackClick {
            onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // After the inherited back handling runs, the block intent is started, so the same screen
        // opens as from the exit action.
        startActivity(externalRoutes.getBlockIntent(this))
    }

    private fun loadIntentExtras() {
        // Missing extras fall back to false, 0.0 and an empty name, which leads to the default,
        // not pre-approved, view.
        viewModel.updateViewState(
            isPreApproved = intent.getBooleanExtra(IS_PRE_APPROVED_KEY, false),
            approvedCreditLimit = intent.getDoubleExtra(APPROVED_AMOUNT_KEY, 0.0),
            name = intent.getStringExtra(NAME_KEY) ?: "",
            qualifiedForCreditProfile = intent.getBooleanExtra(QUALIFIED_FOR_CREDIT_PROFILE_FLOW_KEY, false)
        )
    }

    /**
     * Collection runs in lifecycleScope and is cancelled when the activity is destroyed.
     */
    private fun observeViewState() = lifecycleScope.launchWhenCreated {
        viewModel.state.collect { state ->
            when (state) {
                // Nothing is rendered while loading.
                LandingPageAdvantagesViewState.OnLoading -> return@collect
                else -> {
                    // Tracking runs again on every non-loading emission, so a repeated state is
                    // tracked more than once; only a true flag uses renderState.
                    if (state.isPreApproved) {
                        tracker.trackPreApproved()
                        renderState(state)
                    } else {
                        tracker.trackNotApproved()
                        renderDefaultView()
                    }
                }
            }
        }
    }

    private fun setupPrimaryButton() {
        binding.advantagesBottomButton.primaryButton.setOnClickListener {
            // The flag is read from the current state when the button is clicked, not when the
            // listener is set, so a later state update changes where the click leads.
            if (viewModel.state.value.qualifiedForCreditProfileFlow)
                startActivity(
                    externalRoutes.getStatusIntent(this, "credit_card_onboard")
                )
            else {
                openCreditCardRoute(isPreApproved = false, isQualified = false)
            }
        }
    }

    private fun renderState(state: LandingPageAdvantagesViewState) {
        binding.apply {
            advantagesBottomButton.primaryButton.text = getString(R.string.advantages_activate_cart)
            noPreApprovedImageLayout.visibility = View.GONE
            preApprovedImageLayout.visibility = View.VISIBLE
            // The template's _NAME and _LIMIT placeholders are swapped in; for name X and limit
            // 1500.0, X replaces _NAME and 1500.0 as formatted by formatCurrency replaces _LIMIT.
            titleText.text = getString(R.string.we_have_a_card_with_limit_of)
                .replace("_NAME", state.name)
                .replace("_LIMIT", state.approvedCreditLimit.toDouble().formatCurrency())
            // Replaces any listener set earlier by setupPrimaryButton, so in this view a click
            // always opens the options route marked pre-approved.
            advantagesBottomButton.primaryButton.setOnClickListener {
                openCreditCardRoute(isPreApproved = true, isQualified = false)
            }
            // In the pre-approved view the header's first icon asks for confirmation before
            // leaving, and a new binding and sheet are built on each tap.
            header.setFirstIconClick {
                binding.apply {
                    ActionSheetAdvantagesExitConfirmationBinding
                        .inflate(this@LandingPageAdvantagesActivity.layoutInflater)
                        .also {
                            IdsActionSheet(this@LandingPageAdvantagesActivity, it.root).run {
                                setTitle(getString(R.string.pedido_do_cartao))
                                setCancelable(true)
                                setFooterStyle(IdsActionSheet.FooterStyle.Sided)
                                // The primary button exits to the block screen through
                                // navigateToHome, and the secondary one only dismisses the sheet.
                                getFixedButtonLayout()?.let {
                                    it.setIdsStyle(R.style.Ids_FixedButtonLayout_Sided_Default_Empty)
                                    it.setPrimaryText(getString(R.string.exit))
                                    it.setPrimaryButtonOnClickListener {
                                        navigateToHome()
                                    }
                                    it.setSecondaryText(getString(R.string.go_back))
                                    it.setSecondaryButtonOnClickListener {
                                        dismiss()
                                    }
                                }
                                show()
                            }
                        }
                }
            }
        }
    }

    /**
     * Unlike onBackPressed, this starts the block intent without the inherited back handling and
     * does not finish this activity.
     */
    private fun navigateToHome() {
        startActivity(externalRoutes.getBlockIntent(this))
    }

    private fun openCreditCardRoute(isPreApproved: Boolean, isQualified: Boolean) {
        startActivity(routes.getOptionsIntent(isPreApproved, isQualified))
    }

    /**
     * In the default view the header's first icon leaves at once, with no confirmation sheet.
     */
    private fun renderDefaultView() {
        binding.apply {
            advantagesBottomButton.primaryButton.text = getString(R.string.advantages_i_want_my_card)
            noPreApprovedImageLayout.visibility = View.VISIBLE
            preApprovedImageLayout.visibility = View.GONE
            setupPrimaryButton()
            header.setFirstIconClick {
                navigateToHome()
            }
        }
    }

    companion object {
        /**
         * Each key is shared by createIntent and loadIntentExtras; renaming it in one place alone
         * makes the read fall back to its default.
         */
        private const val IS_PRE_APPROVED_KEY = "isPreApproved"
        private const val APPROVED_AMOUNT_KEY = "approvedCreditLimit"
        private const val NAME_KEY = "name"
        private const val QUALIFIED_FOR_CREDIT_PROFILE_FLOW_KEY = "qualifiedForCreditProfileFlow"

        /**
         * Building the launch intent here keeps the extras' keys and types matching what
         * loadIntentExtras reads.
         */
        fun createIntent(
            context: Context,
            isPreApproved: Boolean,
            qualifiedForCreditProfileFlow: Boolean,
            approvedCreditLimit: Number,
            name: String,
        ) = Intent(context, LandingPageAdvantagesActivity::class.java).apply {
            putExtra(QUALIFIED_FOR_CREDIT_PROFILE_FLOW_KEY, qualifiedForCreditProfileFlow)
            putExtra(IS_PRE_APPROVED_KEY, isPreApproved)
            // Number has no putExtra overload of its own, so the limit is stored as a double,
            // the type loadIntentExtras reads.
            putExtra(APPROVED_AMOUNT_KEY, approvedCreditLimit.toDouble())
            putExtra(NAME_KEY, name)
        }
    }
}
