/*
 * Shows a screen offering up to two debt options, chosen by two boolean intent extras, with cash
 * and installment permissions driving which banners and warning are visible. onCreate binds the
 * sections, wires the header and banner clicks, and records the screen start. Every click funnels
 * into onClick, which opens the FAQ, opens wallet selection, or shows a loan redirect action
 * sheet. The views are looked up lazily on first use, and in onCreate that happens after
 * super.onCreate. Koin injects the routes, the view model and both trackers; the trackers get this
 * activity as a parameter.
 */
package br.com.daldadex.iti.reinsertion.ui.screening

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.screening.RenegotiationScreeningTracker
import br.com.daldadex.iti.reinsertion.analytics.screening.redirectionloan.RedirectionModalLoanTracker
import br.com.daldadex.iti.reinsertion.routes.external.ReinsertionExternalRoutes
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.faq.loading.FaqLoadingActivity
import br.com.daldadex.iti.reinsertion.ui.selectwallet.SelectWalletActivity
import br.com.daldadex.iti.reinsertion.util.extensions.ActionSheetFooterData
import br.com.daldadex.iti.reinsertion.util.extensions.ActionSheetGeneralData
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.reinsertion.util.extensions.showActionSheet
import com.daldadex.ids.components.IdsMediumBanner
import com.daldadex.ids.components.IdsNotificationBanner
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.INavigationHeader
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Acts as its own click listener and header listener, so onClick and onStateChanged receive events
 * from the header and both banners.
 */
class RenegotiationScreeningActivity : BaseReinsertionCoreActivity(layout = R.layout.activity_renegotiation_screening),
    View.OnClickListener,
    INavigationHeader.NavigationHeaderListener {

    companion object

    private val screeningIdsNavigationHeader: IdsNavigationHeader by lazy {
        findViewById(R.id.ids_navigation_header_renegotiation_screening)
    }

    private val payInstallmentsIdsMediumBanner: IdsMediumBanner by lazy {
        findViewById(R.id.ids_medium_banner_renegotiation_screening_pay_installments)
    }
    /**
     * The lookup is scoped to its banner because both banners use the same child ids for title and
     * description; an activity-level findViewById would not tell them apart.
     */
    private val payInstallmentsTitleIdsText: IdsText by lazy {
        payInstallmentsIdsMediumBanner.findViewById(R.id.ids_text_renegotiation_screening_banner_title)
    }
    private val payInstallmentsDescriptionIdsText: IdsText by lazy {
        payInstallmentsIdsMediumBanner.findViewById(R.id.ids_text_renegotiation_screening_banner_description)
    }

    private val renegotiationDebtsIdsMediumBanner: IdsMediumBanner by lazy {
        findViewById(R.id.ids_medium_banner_renegotiation_screening_renegotiation_debt)
    }
    private val renegotiationDebtsTitleIdsText: IdsText by lazy {
        // Same child id as in the pay-installments banner, found here inside the renegotiation
        // banner instead.
        renegotiationDebtsIdsMediumBanner.findViewById(R.id.ids_text_renegotiation_screening_banner_title)
    }
    private val renegotiationDebtsDescriptionIdsText: IdsText by lazy {
        renegotiationDebtsIdsMediumBanner.findViewById(R.id.ids_text_renegotiation_screening_banner_description)
    }

    private val warningIdsNotificationBanner: IdsNotificationBanner by lazy {
        findViewById(R.id.ids_notification_banner_renegotiation_screening_warning)
    }

    private val externalRoutes: ReinsertionExternalRoutes by inject()
    private val viewModel: RenegotiationScreeningViewModel by inject()
    /**
     * parametersOf(this) hands the activity to the tracker's Koin definition.
     */
    private val screeningTracker: RenegotiationScreeningTracker by inject {
        parametersOf(this)
    }
    private val redirectionTracker: RedirectionModalLoanTracker by inject {
        parametersOf(this)
    }

    /**
     * Sections are bound before the listeners are attached, and the screen-start event is sent
     * only after both steps have run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackgroundColorAttr(colorAttr = R.attr.ids_color_bg_variant_01)
        setupSections()
        setupListeners()
        screeningTracker.onScreenStart()
    }

    /**
     * A null view and any id not listed here are ignored; the back and first-icon header clicks
     * reach this method through setOnBackClick and setFirstIconClick.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.backButton -> onBackPressed()
                R.id.actionButton1 -> navigateToFaq()
                R.id.ids_medium_banner_renegotiation_screening_pay_installments -> showLoanRedirectModal()
                R.id.ids_medium_banner_renegotiation_screening_renegotiation_debt -> navigateToSelectWallet()
            }
        }
    }

    /**
     * The header calls this when it collapses or expands, and the small title follows that state.
     */
    override fun onStateChanged(collapsed: Boolean) {
        setHeaderTitle(collapsed)
    }

    private fun setupSections() {
        bindPayInstallmentsSection()
        bindRenegotiationDebtsSection()
        bindWarningBanner()
    }

    private fun setupListeners() {
        with(screeningIdsNavigationHeader) {
            setOnBackClick(this@RenegotiationScreeningActivity)
            setFirstIconClick(this@RenegotiationScreeningActivity)
            setNavigationHeaderListener(this@RenegotiationScreeningActivity)
        }

        payInstallmentsIdsMediumBanner.setOnClickListener(this)
        renegotiationDebtsIdsMediumBanner.setOnClickListener(this)
    }

    private fun bindPayInstallmentsSection() {
        // For example, cash true and installment false shows this banner, hides the renegotiation
        // banner and shows the warning; with both true, both banners show and the warning stays
        // hidden.
        payInstallmentsIdsMediumBanner.visibility = if (isCashPaymentAllowed()) View.VISIBLE else View.GONE

        payInstallmentsTitleIdsText.text =
            getString(R.string.activity_renegotiation_screening_card_pay_installments_title)
        payInstallmentsDescriptionIdsText.text =
            getString(R.string.activity_renegotiation_screening_card_pay_installments_description)
    }

    private fun bindRenegotiationDebtsSection() {
        // Needs the installment flag. Cash only shows the warning instead, and no flags hides all
        // three sections.
        renegotiationDebtsIdsMediumBanner.visibility =
            if (isInstallmentPaymentAllowed()) View.VISIBLE else View.GONE

        renegotiationDebtsTitleIdsText.text =
            getString(R.string.activity_renegotiation_screening_card_debt_renegotiation_title)
        renegotiationDebtsDescriptionIdsText.text =
            getString(R.string.activity_renegotiation_screening_card_debt_renegotiation_description)
    }

    private fun bindWarningBanner() {
        // Visible only in the cash-only case, since it needs installment false and cash true
        // together.
        warningIdsNotificationBanner.visibility =
            if (!isInstallmentPaymentAllowed() && isCashPaymentAllowed()) View.VISIBLE else View.GONE
    }

    /**
     * A collapsed header shows the screen title in small form, and an expanded one clears it to an
     * empty string.
     */
    private fun setHeaderTitle(collapsed: Boolean) {
        screeningIdsNavigationHeader.setTitleSmall(
            if (collapsed) {
                getString(R.string.activity_renegotiation_screening_header_title)
            } else {
                ""
            }
        )
    }

    /**
     * Builds the same intent flow as navigateToSelectWallet, except that false is passed to
     * openScreen and nothing is tracked first.
     */
    private fun navigateToFaq() {
        val context: Context = this
        val intent = Intent(context, FaqLoadingActivity::class.java)
        intent.putPairs()
        // Prefer the base activities' own start, falling back to the plain context start
        val loadingActivity = context as? BaseReinsertionLoadingActivity<*>
        val coreActivity = context as? BaseReinsertionCoreActivity
        if (loadingActivity != null) {
            loadingActivity.openScreen(intent, false)
        } else if (coreActivity != null) {
            coreActivity.openScreen(intent, false)
        } else {
            context.startActivity(intent)
        }
    }

    private fun navigateToSelectWallet() {
        // The wallet-selection event is sent before the intent is built and started.
        screeningTracker.trackWalletSelection()
        val context: Context = this
        val intent = Intent(context, SelectWalletActivity::class.java)
        intent.putPairs()
        // Prefer the base activities' own start, falling back to the plain context start
        val loadingActivity = context as? BaseReinsertionLoadingActivity<*>
        val coreActivity = context as? BaseReinsertionCoreActivity
        if (loadingActivity != null) {
            loadingActivity.openScreen(intent, true)
        } else if (coreActivity != null) {
            coreActivity.openScreen(intent, true)
        } else {
            context.startActivity(intent)
        }
    }

    private fun showLoanRedirectModal() {
        // The redirect tap is tracked first; trackModalShown runs only after
        // showAfterSalesLoanModal has returned.
        screeningTracker.trackLoanRedirect()

        val title = getString(R.string.action_sheet_loan_redirect_title)
        val description = getString(R.string.action_sheet_loan_redirect_description)

        showAfterSalesLoanModal(
            title = title,
            description = description,
            primaryButtonText = getString(R.string.action_sheet_loan_redirect_button_continue),
            secondaryButtonText = getString(R.string.action_sheet_loan_redirect_button_back)
        )
        redirectionTracker.trackModalShown()
    }

    private fun showAfterSalesLoanModal(
        title: String,
        description: String,
        primaryButtonText: String,
        secondaryButtonText: String
    ) {
        // The description goes to the action sheet as a styled IdsText view with a fixed id,
        // rather than as a plain string.
        val descriptionIdsText = IdsText(this).apply {
            id = R.id.ids_text_action_sheet_description
            setIdsStyle(R.style.Ids_Text_Title_Default_Base)
            text = description
        }
        // Closing the sheet, continuing and dismissing each send their own redirection event, so
        // each outcome is tracked separately.
        showActionSheet(
            ActionSheetGeneralData(
                title,
                descriptionIdsText,
                onClose = { redirectionTracker.trackModalClosed() }
            ),
            ActionSheetFooterData(primaryButtonText) { buttonSheet ->
                redirectionTracker.trackContinue()
                // The loan intent comes from the external routes, built with this activity and the
                // URL from the view model, and it is started before the sheet is dismissed.
                startActivity(
                    externalRoutes.loanIntent(this@RenegotiationScreeningActivity, viewModel.loanRedirectUrl())
                )
                buttonSheet.dismiss()
            },
            ActionSheetFooterData(secondaryButtonText) { buttonSheet ->
                redirectionTracker.trackDismiss()
                buttonSheet.dismiss()
            }
        )
    }

    private fun isCashPaymentAllowed(): Boolean {
        // A missing extra gives false, and a null intent also gives false through the elvis
        // fallback, so the banner stays hidden unless the flag was explicitly set to true.
        return intent?.getBooleanExtra("cashPaymentAllowedExtra", false) ?: false
    }

    private fun isInstallmentPaymentAllowed(): Boolean {
        // Uses the same false default as the cash flag, so if neither extra is present, both
        // banners and the warning are hidden.
        return intent?.getBooleanExtra("installmentPaymentAllowedExtra", false) ?: false
    }
}
