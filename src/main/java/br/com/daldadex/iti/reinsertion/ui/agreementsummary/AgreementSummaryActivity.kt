/*
 * Shows the summary of a renegotiation proposal that arrives as a parcelable intent extra, and
 * sends the user on to FAQ, terms, new offers or renegotiation creation. onCreate records the
 * screen view, wires every clickable view to this activity's single onClick, builds the section
 * objects from the proposal and then sets section visibility. That visibility depends on whether
 * the view model reports the ITI fund and on which effective-cost rates are positive. All view
 * references are lazy lookups, first touched after super.onCreate has run.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.agreementsummary.AgreementSummaryTracker
import br.com.daldadex.iti.reinsertion.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertion.domain.model.enums.RenegotiationFlowType
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections.AgreementSummaryDetailsCostsInstallmentSection
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections.AgreementSummaryFirstInstallmentSection
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections.AgreementSummaryLateFeeSection
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections.AgreementSummaryOtherInstallmentsSection
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections.AgreementSummaryPaymentPlanSection
import br.com.daldadex.iti.reinsertion.ui.agreementsummary.sections.AgreementSummaryProductSection
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.createrenegotiation.CreateRenegotiationLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.termsandconditions.TermsAndConditionsActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.reinsertion.util.extensions.formatDecimalTax
import br.com.daldadex.iti.reinsertion.util.extensions.defaultDecimal
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsActionButton
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as its own click listener, so every button and header icon is routed through onClick by
 * view id.
 */
internal class AgreementSummaryActivity : BaseReinsertionCoreActivity(
    R.layout.activity_agreement_summary
), View.OnClickListener {

    /**
     * Each lookup runs once, on first access, and the result is cached for the lifetime of the
     * activity.
     */
    private val idsNavigationHeader by lazy { findViewById<IdsNavigationHeader>(R.id.ids_navigation_header_agreement_summary) }

    private val termsIdsDirectionButton by lazy { findViewById<IdsDirectionButton>(R.id.ids_direction_button_agreement_summary_terms_and_conditions) }

    private val simulateAgainIdsActionButton by lazy { findViewById<IdsActionButton>(R.id.ids_action_button_agreement_summary_simulate_again) }

    private val confirmIdsActionButton by lazy { findViewById<IdsActionButton>(R.id.ids_action_button_agreement_summary_confirm) }

    private val effectiveCostIdsText by lazy { findViewById<IdsText>(R.id.ids_slc_label) }

    private val effectiveCostSubtitleIdsText by lazy { findViewById<IdsText>(R.id.ids_slc_sub_text) }

    private val effectiveCostDividerIdsDivider by lazy { findViewById<IdsDivider>(R.id.ids_slc_divider) }

    private val iofMessageIdsText by lazy { findViewById<IdsText>(R.id.ids_text_agreement_summary_iof_message) }

    private val effectiveCostConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.view_agreement_summary_effective_cet_section) }

    private val otherInstallmentsConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.view_agreement_summary_other_installments_section) }

    private val firstInstallmentsConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.view_agreement_summary_first_installment_section) }

    private val paymentPlanConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.view_agreement_summary_payment_plan_section) }

    /**
     * Koin receives this activity as a definition parameter when it builds the tracker, and the
     * tracker is passed on to two of the sections.
     */
    private val tracker: AgreementSummaryTracker by inject { parametersOf(this) }

    /**
     * Stays null when the extra is absent. Then no sections are built and hasEffectiveCost returns
     * false.
     */
    private val proposalDetails by lazy { intent.getParcelableExtra<ProposalDetailsResponse>("proposalDetailsExtra") }

    private val viewModel: AgreementSummaryViewModel by inject()

    private val routes: ReinsertionRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen view is tracked before any view is configured.
        tracker.trackScreenShown()
        setBackgroundColorAttr(R.attr.ids_color_bg_base)

        setupNavigationListeners()
        // Sections are built first so that setupSections can override the visibility of their
        // containers afterwards.
        setupSectionViews()
        setupSections()
    }

    private fun setupSections() {
        // Only the ITI fund gets the effective-cost block, the IOF line and the other-installments
        // check. Any other fund goes straight to the fallback layout.
        when (isItiFund()) {
            true -> {
                setupEffectiveCost()
                val iofMessage = proposalDetails?.proposals?.iofValue
                // A null or empty iofValue, including when proposals itself is null, hides the
                // message. Any non-empty string shows it.
                iofMessageIdsText.visibility = if (iofMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateOtherInstallmentsVisibility()
            }
            false -> showFallbackSections()
        }
    }

    /**
     * Shows the payment plan in place of the first installment. The other-installments container
     * is not touched here, so it keeps whatever visibility it already has.
     */
    private fun showFallbackSections() {
        paymentPlanConstraintLayout.visibility = View.VISIBLE
        firstInstallmentsConstraintLayout.visibility = View.GONE
    }

    private fun updateOtherInstallmentsVisibility() {
        // When the ITI fund has no other installments, it falls back to the same layout that
        // non-ITI funds use.
        when (viewModel.hasOtherInstallments()) {
            true -> otherInstallmentsConstraintLayout.visibility = View.VISIBLE
            false -> showFallbackSections()
        }
    }

    /**
     * Compares while ignoring case, so "iti" and "ITI" both count as the ITI fund.
     */
    private fun isItiFund() = viewModel.getFundName().equals(FundType.ITI.fundName, true)

    /**
     * Visibility is always applied. Accessibility and text are set only when at least one rate is
     * positive.
     */
    private fun setupEffectiveCost() {
        val hasEffectiveCost = hasEffectiveCost()
        setEffectiveCostVisibility(hasEffectiveCost)

        if (hasEffectiveCost) {
            setEffectiveCostAccessibility()
            setEffectiveCostText()
        }
    }

    private fun setEffectiveCostVisibility(hasEffectiveCost: Boolean) {
        effectiveCostConstraintLayout.visibility = if (hasEffectiveCost) View.VISIBLE else View.GONE
        effectiveCostSubtitleIdsText.visibility = if (hasEffectiveCost) View.VISIBLE else View.GONE
        // The divider is inverted against the other two views: it shows only when there is no
        // effective cost.
        effectiveCostDividerIdsDivider.visibility = if (hasEffectiveCost) View.GONE else View.VISIBLE
    }

    private fun setEffectiveCostAccessibility() {
        // Marks the section container as important for accessibility. This runs only on the path
        // where the container is visible.
        effectiveCostConstraintLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * A null rate counts as defaultDecimal(). The result is true when either rate is above that
     * value; for example, monthly 1.5 with annual null gives true. A missing proposal gives false.
     */
    private fun hasEffectiveCost() = proposalDetails?.proposals?.let {
        (it.cetMonthlyInterestRate ?: defaultDecimal()) > defaultDecimal() ||
            (it.cetAnnualInterestRate ?: defaultDecimal()) > defaultDecimal()
    } ?: false

    private fun setEffectiveCostText() {
        effectiveCostIdsText.text = getString(R.string.activity_agreement_summary_effective_cost)

        proposalDetails?.proposals?.let {
            // This method runs only when at least one rate is positive. If annual is not positive,
            // the monthly-only text is used. If monthly is not positive, the annual-only text is
            // used. When both are positive, both values are formatted into one string, for example
            // monthly 1.5 and annual 19.56.
            val subText = when {
                (it.cetAnnualInterestRate ?: defaultDecimal()) <= defaultDecimal() -> getString(
                    R.string.activity_agreement_summary_effective_cost_description_month,
                    it.cetMonthlyInterestRate.formatDecimalTax()
                )

                (it.cetMonthlyInterestRate ?: defaultDecimal()) <= defaultDecimal() -> getString(
                    R.string.activity_agreement_summary_effective_cost_description_year,
                    it.cetAnnualInterestRate.formatDecimalTax()
                )

                else -> getString(
                    R.string.activity_agreement_summary_effective_cost_description,
                    it.cetMonthlyInterestRate.formatDecimalTax(),
                    it.cetAnnualInterestRate.formatDecimalTax()
                )
            }
            effectiveCostSubtitleIdsText.text = subText
        }
    }

    private fun setupSectionViews() {
        // Inside run, `this` is the ProposalDetailsResponse, which is why the activity is named
        // explicitly. If proposalDetails is null, no section is built.
        this.proposalDetails?.run {
            AgreementSummaryProductSection(activity = this@AgreementSummaryActivity, productData = viewModel.getProductData(), tracker = tracker)
            AgreementSummaryFirstInstallmentSection(activity = this@AgreementSummaryActivity, viewModel.firstInstallment(this))
            AgreementSummaryOtherInstallmentsSection(activity = this@AgreementSummaryActivity, viewModel.othersInstallments(this))
            AgreementSummaryPaymentPlanSection(activity = this@AgreementSummaryActivity, viewModel.paymentPlan(this))
            // Receives the same first-installment data as the first-installment section, plus the
            // tracker.
            AgreementSummaryDetailsCostsInstallmentSection(activity = this@AgreementSummaryActivity, viewModel.firstInstallment(this), tracker)
            AgreementSummaryLateFeeSection(activity = this@AgreementSummaryActivity, viewModel.lateFee(this))
        }
    }

    override fun onClick(view: View?) {
        // A null view or an unlisted id falls through and does nothing.
        when (view?.id) {
            R.id.backButton -> onBackPressed()
            R.id.actionButton1 -> openFaq()
            R.id.ids_direction_button_agreement_summary_terms_and_conditions -> openTermsAndConditions()
            R.id.ids_action_button_agreement_summary_simulate_again -> openOffers()
            R.id.ids_action_button_agreement_summary_confirm -> openCreateRenegotiation()
        }
    }

    private fun setupNavigationListeners() {
        // Both the back action and the first header icon are routed to onClick. That is where the
        // back button and actionButton1 ids are handled.
        idsNavigationHeader.apply {
            setOnBackClick(this@AgreementSummaryActivity)
            setFirstIconClick(this@AgreementSummaryActivity)
        }
        // The three screen buttons share the same listener and are told apart by their ids.
        termsIdsDirectionButton.setOnClickListener(this)
        simulateAgainIdsActionButton.setOnClickListener(this)
        confirmIdsActionButton.setOnClickListener(this)
    }

    private fun openFaq() {
        val context: Context = this
        val intent = Intent(context, FaqLoadingActivity::class.java)
        intent.putPairs()
        // Dispatches on the runtime type and takes the first matching branch. This activity is a
        // BaseReinsertionCoreActivity, so one of the first two branches applies, with false passed
        // to openScreen.
        when (context) {
            is BaseReinsertionLoadingActivity<*> -> context.openScreen(intent, false)
            is BaseReinsertionCoreActivity -> context.openScreen(intent, false)
            else -> context.startActivity(intent)
        }
    }

    private fun openTermsAndConditions() {
        val context: Context = this
        val intent = Intent(context, TermsAndConditionsActivity::class.java)
        intent.putPairs()
        // Same type dispatch as openFaq, with the same false flag, but targets the
        // terms-and-conditions screen.
        when (context) {
            is BaseReinsertionLoadingActivity<*> -> context.openScreen(intent, false)
            is BaseReinsertionCoreActivity -> context.openScreen(intent, false)
            else -> context.startActivity(intent)
        }
    }

    private fun openOffers() {
        // The click is tracked before navigating. The offers route comes from the injected routes,
        // with the OFFERS flow type.
        tracker.trackOffersClick()
        startActivity(routes.getRenegotiationRoute(context = this@AgreementSummaryActivity, renegotiationFlowType = RenegotiationFlowType.OFFERS))
        // Result code 505 is set for the caller, and finish removes this summary from the back
        // stack.
        setResult(505)
        finish()
    }

    private fun openCreateRenegotiation() {
        val context: Context = this
        val intent = Intent(context, CreateRenegotiationLoadingActivity::class.java)
        intent.putPairs()
        // Follows the same type dispatch as the other screens, but passes true to openScreen,
        // unlike the FAQ and terms paths.
        when (context) {
            is BaseReinsertionLoadingActivity<*> -> context.openScreen(intent, true)
            is BaseReinsertionCoreActivity -> context.openScreen(intent, true)
            else -> context.startActivity(intent)
        }
    }

    companion object
}
