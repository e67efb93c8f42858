/*
 * Shows a renegotiation bank slip held by the injected provider: its value, due date and digital
 * line, plus a disclaimer and wallet name that depend on whether the debt owner matches
 * FundType.ITI. Views are bound in onViewCreated before any setup step runs, because every setup
 * step writes to those lateinit fields. One onClick handles three views: it opens a web intent
 * with the digital line, copies the line with a toast, or goes home. The screen view and both
 * button actions report to the tracker with "HomeWallet" or "PartnerWallet" by fund. Going home,
 * by header icon or back press, starts the loading screen and finishes the host activity.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.renegotiationbankslip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.enums.FundType
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementAfterSalesBankSlipVO
import br.com.daldadex.iti.reinsertionaftersales.extensions.formatDate
import br.com.daldadex.iti.reinsertionaftersales.extensions.fromHtml
import br.com.daldadex.iti.reinsertionaftersales.extensions.showToast
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.renegotiationbankslip.RenegotiationBankSlipTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.copyToClipboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.elrerix.icon.ItiIcon
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class RenegotiationBankSlipFragment :
    BaseReinsertionAfterSalesCoreFragment(R.layout.activity_renegotiation_bankslip),
    View.OnClickListener {

    private val externalRoutes: ReinsertionAfterSalesExternalRoutes by inject()
    private val provider: ReinsertionAfterSalesProvider by inject()
    /**
     * Koin's inject is lazy, so the tracker is built on first use with the host activity as its
     * parameter; that use must happen while the fragment is attached, or requireActivity throws.
     */
    private val tracker: RenegotiationBankSlipTracker by inject {
        parametersOf(
            requireActivity()
        )
    }

    private lateinit var headerRightIcon: ItiIcon
    private lateinit var textViewScreenTitle: TextView
    private lateinit var textViewDisclaimer: TextView
    private lateinit var textViewWalletName: TextView
    private lateinit var imageViewRecoveryLogo: ImageView
    private lateinit var textViewBankSlipValue: TextView
    private lateinit var textViewBankSlipDueDate: TextView
    private lateinit var textViewPaymentDisclaimer: TextView
    private lateinit var textViewDigitalLine: TextView
    private lateinit var buttonPayBankSlip: Button
    private lateinit var buttonCopyDigitalLine: Button

    /**
     * Read from the provider on every access rather than cached, and empty when no bank slip is
     * held, so pay and copy then pass an empty string on.
     */
    private val digitalLine: String
        get() = provider.bankSlip?.digitalLine ?: ""
    /**
     * Empty when no bank slip is held; isItiFund compares against this value.
     */
    private val fundName: String
        get() = provider.bankSlip?.debtOwner ?: ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerRightIcon = view.findViewById(R.id.right_iti_icon)
        textViewScreenTitle = view.findViewById(R.id.text_view_renegotiation_bankslip_title)
        textViewDisclaimer = view.findViewById(R.id.text_view_renegotiation_bankslip_disclaimer)
        textViewWalletName = view.findViewById(R.id.text_view_renegotiation_bankslip_wallet_name)
        imageViewRecoveryLogo =
            view.findViewById(R.id.image_view_renegotiation_bankslip_recovery_logo)
        textViewBankSlipValue =
            view.findViewById(R.id.text_view_renegotiation_bankslip_value_description)
        textViewBankSlipDueDate =
            view.findViewById(R.id.text_view_renegotiation_bankslip_duedate_description)
        textViewPaymentDisclaimer =
            view.findViewById(R.id.text_view_renegotiation_bankslip_payment_disclaimer)
        textViewDigitalLine = view.findViewById(R.id.text_view_renegotiation_bankslip_digital_line)
        buttonPayBankSlip = view.findViewById(R.id.button_renegotiation_bankslip_pay_bankslip)
        buttonCopyDigitalLine =
            view.findViewById(R.id.button_renegotiation_bankslip_copy_digital_line)

        // Runs only after every view above is bound; setupPaymentDisclaimer also fills in the bank
        // slip data.
        setupClickListeners()
        setupPaymentDisclaimer()
        setupScreenTitleAccessibility()
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        // Back presses are sent to navigateToHome instead of the default back handling.
        configureBackPressButton()
    }

    private fun setupClickListeners() {
        headerRightIcon.setOnClickListener(this)
        buttonPayBankSlip.setOnClickListener(this)
        buttonCopyDigitalLine.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view is ignored, and any view other than the three bound ones matches no branch
        // and does nothing.
        if (view != null) {
            when (view) {
                headerRightIcon -> navigateToHome()
                buttonPayBankSlip -> {
                    // The digital line is handed to the external web route; the click is tracked
                    // after the activity start is requested.
                    startActivity(externalRoutes.createWebIntent(requireActivity(), digitalLine))
                    trackPayClick()
                }
                buttonCopyDigitalLine -> {
                    digitalLine.copyToClipboard(digitalLine, requireActivity())
                    // Confirms the copy to the user with a toast built from a string resource.
                    requireActivity().showToast(
                        getString(
                            R.string.renegotiation_bankslip_digital_line_copied
                        )
                    )
                    trackCopyClick()
                }
            }
        }
    }

    private fun configureBackPressButton() {
        requireActivity().onBackPressedDispatcher.addCallback {
            navigateToHome()
        }
    }

    fun navigateToHome() {
        startActivity(
            externalRoutes.createLoadingIntent(requireActivity())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        requireActivity().finish()
    }

    private fun setupPaymentDisclaimer() {
        textViewPaymentDisclaimer.text =
            getString(R.string.renegotiation_bankslip_payment_disclaimer).fromHtml()
        loadBankSlipData()
    }

    private fun setupScreenTitleAccessibility() {
        textViewScreenTitle.setAccessibilityHeading()
    }

    private fun trackScreenView() {
        // Called once per onViewCreated, so the screen view is tracked each time the view is
        // recreated.
        if (isItiFund()) tracker.trackCopy("HomeWallet")
        else tracker.trackCopy("PartnerWallet")
    }

    private fun trackPayClick() {
        if (isItiFund()) tracker.trackView("HomeWallet")
        else tracker.trackView("PartnerWallet")
    }

    private fun trackCopyClick() {
        if (isItiFund()) tracker.trackShare("HomeWallet")
        else tracker.trackShare("PartnerWallet")
    }

    /**
     * Case is ignored, so a debt owner that differs from the FundType.ITI name only in letter case
     * still counts as that fund.
     */
    private fun isItiFund() = fundName.equals(FundType.ITI.fundName, true)

    private fun loadBankSlipData() {
        // Runs only when the provider holds a bank slip; otherwise the value, due date, digital
        // line and disclaimer views keep their layout defaults.
        provider.bankSlip?.run {
            setupDisclaimer(this)
            showBankSlipValues(installmentValue, dueDate, digitalLine)
        }
    }

    /**
     * The installment value goes through formatCurrency and the due date string through formatDate
     * before display; the digital line is shown unchanged.
     */
    private fun showBankSlipValues(value: Double, dueDate: String, digitalLine: String) {
        textViewBankSlipValue.text = value.formatCurrency()
        textViewBankSlipDueDate.text = dueDate.formatDate()
        textViewDigitalLine.text = digitalLine
    }

    private fun setupDisclaimer(bankSlipVo: AgreementAfterSalesBankSlipVO) {
        // Each branch only makes its own view visible and never hides the other, so the disclaimer
        // or recovery logo keeps its layout visibility in the opposite case. The ITI branch uses a
        // fixed wallet name string, and the other branch uses the slip's walletName.
        if (isItiFund()) {
            textViewDisclaimer.visibility = View.VISIBLE
            textViewDisclaimer.text =
                getString(R.string.renegotiation_bankslip_important_disclaimer).fromHtml()
            textViewWalletName.text = getString(R.string.renegotiation_bankslip_iti_wallet_name)
        } else {
            imageViewRecoveryLogo.visibility = View.VISIBLE
            textViewWalletName.text = bankSlipVo.walletName
        }
    }

    companion object
}
