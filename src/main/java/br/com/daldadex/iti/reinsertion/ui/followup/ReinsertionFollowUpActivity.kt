/*
 * Shows the screen that follows a confirmed renegotiation. On creation it stores the intent's
 * summary in the shared RenegotiationProvider, sets up texts, listeners and accessibility
 * headings, then starts observing the view model's screen state before asking it to publish one. A
 * data state fills in the payment details and shows the digital line block, while a
 * tips-and-doubts state hides that block and swaps the header title. The copy and pay-now actions
 * read values back from the view model and report them to both trackers, and every exit leads to
 * the home screen through onBackPressed.
 */
package br.com.daldadex.iti.reinsertion.ui.followup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.analytics.renegotiationbankslip.RenegotiationBankSlipTracker
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.routes.local.ReinsertionRoutes
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.followup.model.ReinsertionFollowUpScreenState
import br.com.daldadex.iti.reinsertion.util.extensions.observeData
import br.com.daldadex.iti.reinsertion.util.extensions.showToast
import br.com.daldadex.iti.reinsertion.util.extensions.toDisplayText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.brazilianLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.copyToClipboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.elrerix.headerview.ItiHeaderView
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 *
 * This activity shows the scenario of a successful renegotiation according to [ReinsertionFollowUpScreenState]
 */
class ReinsertionFollowUpActivity : BaseReinsertionCoreActivity(R.layout.activity_reinsertion_follow_up) {

    private val headerView: ItiHeaderView by lazy { findViewById(R.id.header_view_follow_up) }
    private val textViewContentTitle: TextView by lazy { findViewById(R.id.text_view_content_title_follow_up) }
    private val textViewContentSubtitle: TextView by lazy { findViewById(R.id.text_view_content_subtitle_follow_up) }
    private val textViewDealDoubtTitle: TextView by lazy { findViewById(R.id.text_view_deal_doubt) }
    private val textViewTitleInformationIti: TextView by lazy { findViewById(R.id.text_view_content_tip_title_iti_follow_up) }
    private val textViewTitleInformationRecovery: TextView by lazy { findViewById(R.id.text_view_content_tip_title_recovery_follow_up) }

    private val digitalLineGroup: Group by lazy { findViewById(R.id.success_renegotiation_with_digital_line_data_view) }
    private val tipsAndDoubtsViewGroup: Group by lazy { findViewById(R.id.success_renegotiation_with_no_data_view) }
    private val productItiGroup: Group by lazy { findViewById(R.id.group_product_iti_container) }

    private val copyButton: Button by lazy { findViewById(R.id.reinsertion_copy_button) }
    private val gotItButton: Button by lazy { findViewById(R.id.got_it_button) }
    private val productItiTextView: TextView by lazy { findViewById(R.id.text_view_content_transaction_product_iti) }
    private val debtTextView: TextView by lazy { findViewById(R.id.text_view_content_transaction_debt) }
    private val dateTextView: TextView by lazy { findViewById(R.id.text_view_content_transaction_date_valid_value) }
    private val digitalLineTextView: TextView by lazy { findViewById(R.id.text_view_content_transaction_data_digital_line) }
    private val textPayment: TextView by lazy { findViewById(R.id.text_view_content_transaction_after_payment_information) }
    private val payNowButton: Button by lazy { findViewById(R.id.reinsertion_pay_now_button) }
    private val walletName: TextView by lazy { findViewById(R.id.text_view_content_transaction_wallet_name) }
    private val recoveryImageView: ImageView by lazy { findViewById(R.id.image_view_content_recovery) }

    private val tracker: ReinsertionTracker by inject()
    private val routes: ReinsertionRoutes by inject()
    private val externalRoutes: ReinsertionExternalRoutes by inject()
    private val viewModel: ReinsertionFollowUpViewModel by inject()
    /**
     * Receives this activity as an injection parameter through parametersOf. Like the other
     * injected members, it is resolved lazily on first use.
     */
    private val bankSlipTracker: RenegotiationBankSlipTracker by inject { parametersOf(this) }
    private val renegotiationProvider: RenegotiationProvider by inject()

    companion object {
        // The extra key must match the one read in loadSummary. Passing a null summary still
        // creates the intent, but loadSummary will then leave the provider untouched.
        fun newIntent(context: Context, renegotiationSummaryVO: RenegotiationSummaryVO?): Intent = Intent(context, ReinsertionFollowUpActivity::class.java)
            .putExtra("reinsertionFollowUpExtra", renegotiationSummaryVO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent's summary is stored in the provider before the view model is asked to publish
        // a state.
        loadSummary()
        setupViews()
        tracker.showThankYou()
        // The observer is registered before publishScreenState is called, so the state it
        // publishes has a listener waiting.
        observeScreenState()
        viewModel.publishScreenState()
    }

    override fun onBackPressed() {
        // The header close icon and the got-it button also end up here, so all three exits open
        // the home screen, set result 505 and finish this activity.
        startActivity(routes.getHomeIntent(this))
        setResult(505)
        finish()
    }

    /**
     * If the extra is missing, let is skipped and the provider keeps whatever summary it already
     * held.
     */
    private fun loadSummary() = this.intent
        .getParcelableExtra<RenegotiationSummaryVO>("reinsertionFollowUpExtra")?.let {
            renegotiationProvider.summary = it
        }

    /**
     *
     * This function is responsible for setup the view layer
     */
    private fun setupViews() {
        // Texts are applied first, then click listeners and then accessibility headings. Each step
        // only touches lazily found views.
        applyTexts()
        setupListeners()
        setupAccessibility()
    }

    private fun setupAccessibility(){
        textViewContentTitle.setAccessibilityHeading()
        textViewDealDoubtTitle.setAccessibilityHeading()
        textViewTitleInformationIti.setAccessibilityHeading()
        textViewTitleInformationRecovery.setAccessibilityHeading()
    }

    private fun applyTexts() {
        applyStatusBarColor(R.color.iti_c_light_gray, true)
        // Both strings go through toDisplayText before being shown, rather than being set as plain
        // resource text.
        textPayment.text = getString(R.string.reinsertion_follow_up_after_payment_information).toDisplayText()
        textViewContentSubtitle.text = getString(R.string.reinsertion_follow_up_subtitle_default).toDisplayText()
    }

    private fun setupListeners() {
        setupHeaderListeners()
        setupGotItListener()
        setupCopyListener()
        setupPayNowListener()
    }

    private fun setupHeaderListeners() = headerView.setOnIconRightClickListener {
        tracker.thankYouClose()
        onBackPressed()
    }

    /**
     * This function is responsible for making the screen state observation
     */
    private fun observeScreenState() = viewModel.screenState.observeData(this) { screenState ->
        when (screenState) {
            is ReinsertionFollowUpScreenState.RenegotiationDataState -> {
                showSummary(screenState.getData())
                // The summary is filled in before the block is made visible, so it never appears
                // with empty fields.
                setContentVisibility(true)
            }
            is ReinsertionFollowUpScreenState.RenegotiationTipsAndDoubtsState -> {
                setContentVisibility(false)
                // Only this state changes the header title. The data state keeps the title from
                // the layout.
                headerView.setTitle(getString(R.string.reinsertion_follow_up_header_title_variant))
            }
        }
    }

    /**
     * A single flag drives two areas in opposite ways. True shows the subtitle and the digital
     * line group and hides the tips group, and false does the reverse.
     */
    private fun setContentVisibility(isVisible: Boolean) {
        textViewContentSubtitle.isVisible = isVisible
        digitalLineGroup.isVisible = isVisible
        tipsAndDoubtsViewGroup.isGone = isVisible
    }

    /**
     * This function fills the screen with the summary of the confirmed renegotiation
     */
    private fun showSummary(summary: RenegotiationSummaryVO) = summary.apply {
        // Formatting of the amount and the due date is left to the view model, and the raw values
        // come from the summary receiver.
        debtTextView.text = viewModel.formatMonetary(installmentValue)
        dateTextView.text = viewModel.formatDayAndMonth(dueDate)
        digitalLineTextView.text = digitalLine
        // Inside apply, a bare walletName would resolve to the summary's property, so the
        // activity's TextView has to be qualified with the activity label.
        this@ReinsertionFollowUpActivity.walletName.text = summary.walletName
        productItiTextView.text = summary.debtOrigin
        val iti = isItiFund(summary)
        // The ITI flag and isInsurance decide what is shown. For example, an owner of "ITI" in any
        // letter case with isInsurance false hides the recovery image and shows the product group.
        // Any other owner shows the image and hides the product group whatever isInsurance is.
        setRecoveryVisibility(iti, isInsurance)
        trackBankSlip(summary)
    }

    private fun trackBankSlip(summary: RenegotiationSummaryVO) {
        // A view is reported only for insurance summaries, with the owner name capitalized using
        // the Brazilian locale.
        if (summary.isInsurance) bankSlipTracker.trackBankSlipView(summary.debtOwner.capitalize(brazilianLocale()))
    }

    private fun isItiFund(summary: RenegotiationSummaryVO) =
        summary.debtOwner.equals(other = FundType.ITI.fundName, ignoreCase = true)

    private fun setRecoveryVisibility(iti: Boolean, isRecovery: Boolean) {
        recoveryImageView.isVisible = iti.not()
        // Passed isInsurance as isRecovery, so an ITI insurance summary hides the product group as
        // well.
        productItiGroup.isVisible = iti.and(isRecovery.not())
    }

    private fun setupGotItListener() = gotItButton.setOnClickListener {
        tracker.thankYouClose()
        onBackPressed()
    }

    private fun setupCopyListener() = copyButton.setOnClickListener {
        // Inside apply, this is the string returned by getSummaryDate, so the activity is passed
        // explicitly as the second argument.
        viewModel.getSummaryDate().apply { copyToClipboard(this, this@ReinsertionFollowUpActivity) }
        showToast(getString(R.string.reinsertion_follow_up_copied_code))
        tracker.thankYouCopyCode()
        // The copy is reported to both trackers. The bank slip tracker gets the view model's
        // amount, capitalized with the Brazilian locale.
        bankSlipTracker.trackCopy(viewModel.getSummaryAmount().capitalize(brazilianLocale()))
    }

    private fun setupPayNowListener() = payNowButton.setOnClickListener {
        // The payment screen is started with the same getSummaryDate value that the copy button
        // puts on the clipboard, and tracking happens only after startActivity returns.
        startActivity(externalRoutes.getPaymentIntent(this, viewModel.getSummaryDate()))
        tracker.thankYouPayBill()
        bankSlipTracker.trackPayNow(viewModel.getSummaryAmount().capitalize(brazilianLocale()))
    }
}
