/*
 * Shows the installment plan whose first payment was made, including the first bank slip's amount,
 * due date and code, loaded through the injected view model. onCreate tracks the screen, starts
 * the load and observes the state stream. A loading state shows the progress overlay, success
 * binds the views, and errors open error screens through resultLauncher, whose result either
 * reloads or closes this screen. Two session feature flags, read once into bankSlipEnabled, decide
 * whether the main button opens barcode payment or copies the code.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.clipLabel
import com.daldadex.iti.core.extensions.findRootGroup
import com.daldadex.iti.core.extensions.formatBankSlipCode
import com.daldadex.iti.core.extensions.getViewFormattedString
import com.daldadex.iti.core.extensions.getViewString
import com.daldadex.iti.core.extensions.setAccessibility
import com.daldadex.iti.core.extensions.showToast
import com.daldadex.iti.core.extensions.toAccessibleText
import com.daldadex.iti.core.observe
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.CreditCardInstallmentsViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentPaymentMadeViewModel
import com.daldadex.iti.features.creditcard.ui.customviews.CreditCardSnackbar
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import javax.inject.Inject

class CreditCardInstallmentPaymentMadeActivity :
    BaseCoreActivity(
        R.layout.activity_creditcard_installment_payments_made,
        true,
        false,
        R.id.btSimpleHeaderBack
    ) {

    /**
     * lateinit: reading this before injection has set it throws
     * UninitializedPropertyAccessException, and onCreate reads it right after super.onCreate.
     */
    @Inject
    internal lateinit var tracker: CreditCardAdobeTracker

    @Inject
    internal lateinit var viewModel: CreditCardInstallmentPaymentMadeViewModel

    /**
     * Resolved lazily, so the system service is looked up only on the first copy.
     */
    private val clipboardManager: ClipboardManager
        by lazy {
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
    /**
     * Each view is found on first access and then cached; findViewById only finds them once the
     * layout is set, so none may be read earlier.
     */
    private val titleHeader: TextView by lazy { findViewById(R.id.tvLabelTitle) }
    private val titleMessage: TextView by lazy { findViewById(R.id.tvLabelTitleMessage) }
    private val titleCardSummary: TextView by lazy { findViewById(R.id.tvLabelInstallmentSummary) }
    private val titleCardBankSlip: TextView by lazy { findViewById(R.id.tvLabelBankSlipTitle) }
    private val btnCopyCode: Button by lazy { findViewById(R.id.btnCopyCode) }
    private val btnPayBankSlipNow: Button by lazy { findViewById(R.id.btnPayBankSlipNow) }
    private val tvCodeBankSlip: TextView by lazy { findViewById(R.id.tvValueCodeBankSlip) }
    private val valueEntry: TextView by lazy { findViewById(R.id.tvValueInstallPaymentMadeUpFront) }
    private val valueInstallmentSummary: TextView by lazy { findViewById(R.id.tvSummaryInstallmentValueInstall) }
    private val totalInstallmentSummary: TextView by lazy { findViewById(R.id.tvSummaryInstallmentTotalValue) }
    private val valueBankSlip: TextView by lazy { findViewById(R.id.tvValueEntryBankSlipCard) }
    private val dueDateBankSlip: TextView by lazy { findViewById(R.id.tvValueDueDate) }
    private val progressBar: LinearLayout by lazy { findViewById(R.id.progressBarInstallmentPaymentsMade) }
    /**
     * Both flags must be enabled, and they are read once when the activity is constructed, so a
     * flag change takes effect only for a new instance.
     */
    private val bankSlipEnabled: Boolean =
        SessionUtil.isFeatureEnabled("feat_creditcard_payment_bankslip_android") &&
            SessionUtil.isFeatureEnabled("feat_consulta_codigo_barras")

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Result code 1002 reloads the data and keeps this screen open; any other code, cancel
            // included, falls through to finish().
            1002 -> {
                viewModel.loadPaymentMade()
                return@registerForActivityResult
            }
        }
        finish()
    }

    /**
     * super.onCreate runs first so the base class can do its setup before the tracker and view
     * model are used.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreen()
        setupViewData()
    }

    /**
     * The load is requested before the observer is attached; the observer is tied to this
     * activity's lifecycle, so it stops when the activity is destroyed.
     */
    private fun setupViewData() =
        viewModel.apply {
            loadPaymentMade()
            exposedPaymentState.observe(this@CreditCardInstallmentPaymentMadeActivity) { response ->
                when (response) {
                    is StateLoading -> showProgress(true)
                    is StateSuccess -> {
                        // Views are filled before the overlay is hidden, so the user never sees
                        // empty fields.
                        bindViewData(response.data)
                        showProgress(false)
                    }
                    else -> handleResponse(response)
                }
            }
        }

    private fun showProgress(visible: Boolean) = progressBar.setVisible(visible)

    /**
     * Network and generic errors go through resultLauncher, so the error screen's result decides
     * between reload and finish; any other state shows the system error directly, with no result
     * coming back.
     */
    private fun handleResponse(response: StateResponse<CreditCardInstallmentsViewData>) {
        showProgress(false)
        when (response) {
            is StateNetworkError ->
                resultLauncher.launch(
                    CreditCardErrorRouter.connectionErrorIntent(
                        this,
                        tracker
                    )
                )
            is StateError ->
                resultLauncher.launch(
                    CreditCardErrorRouter.systemErrorIntent(
                        this,
                        tracker
                    )
                )
            else ->
                CreditCardErrorRouter.showSystemError(this, tracker)
        }
    }

    /**
     * Texts are bound before accessibility is applied, and the pay button before the copy button,
     * as both buttons depend on bankSlipEnabled.
     */
    private fun bindViewData(data: CreditCardInstallmentsViewData) {
        bindHeaderTexts(data)
        applyAccessibility(data)
        bindPayButton(data)
        bindCopyButton()
    }

    private fun bindHeaderTexts(data: CreditCardInstallmentsViewData) {
        valueEntry.text = data.firstPaymentAmount
        valueInstallmentSummary.text = data.installmentDescription
        totalInstallmentSummary.text = data.totalInstallmentAmount
        // The bank slip value repeats the first payment amount rather than a separate field.
        valueBankSlip.text = data.firstPaymentAmount
        dueDateBankSlip.text = data.firstPaymentDate
        bindBankSlipCode(data)
    }

    private fun bindBankSlipCode(data: CreditCardInstallmentsViewData) =
        tvCodeBankSlip.apply {
            // The content description embeds the same code in a formatted string for screen
            // readers.
            text = data.bankSlipNumber
            contentDescription = getViewFormattedString(
                R.string.credit_card_bansklip_code_description,
                data.bankSlipNumber
            )
        }

    private fun bindPayButton(data: CreditCardInstallmentsViewData) =
        btnPayBankSlipNow.apply {
            // With the flags on, the main button opens barcode payment; with them off, it is
            // labeled as the copy action instead.
            if (bankSlipEnabled) {
                text = getViewString(R.string.credit_card_bankslip_pay_btn)
                setOnClickListener { openBarcodePayment(data) }
            } else {
                text = getViewString(R.string.credit_card_bankslip_copy)
                setOnClickListener { setupCopyClickListener() }
            }
        }

    private fun bindCopyButton() =
        btnCopyCode.apply {
            // The separate copy button exists only when the flags are on; otherwise it is GONE and
            // the main button carries the copy label.
            if (bankSlipEnabled) {
                visibility = View.VISIBLE
                text = getViewString(R.string.credit_card_bankslip_copy)
                setOnClickListener { setupCopyClickListener() }
            } else {
                visibility = View.GONE
            }
        }

    private fun openBarcodePayment(data: CreditCardInstallmentsViewData) {
        tracker.trackBarcodeOpened()
        // Started with startActivity rather than resultLauncher, so nothing the barcode screen
        // returns reaches the result callback.
        startActivity(
            ModulePaymentBarcodeNavigation.createIntent(this, data.bankSlipNumber, BARCODE_REQUEST_CODE)
        )
    }

    private fun setupCopyClickListener() {
        // Only installs a listener on btnCopyCode; copying happens on a later click of that
        // button, which reads the displayed code at that moment and passes it through
        // formatBankSlipCode.
        btnCopyCode.setOnClickListener {
            val clip = ClipData.newPlainText(clipLabel(), tvCodeBankSlip.text.toString().formatBankSlipCode())
            clipboardManager.apply { setPrimaryClip(clip) }
            showCopiedTooltip()
        }
    }

    private fun showCopiedTooltip() {
        val copyText = getString(R.string.credit_card_tooltip_text)
        val icon = getString(R.string.icon_check)
        val root = findRootGroup()

        // Confirmation is shown twice, as a snackbar on the root view group and as a toast with
        // the same text.
        CreditCardSnackbar
            .make(
                root,
                icon,
                copyText
            )
            .show()

        showToast(this, copyText)
    }

    private fun applyAccessibility(data: CreditCardInstallmentsViewData) {
        titleHeader.setAccessibility()
        titleMessage.setAccessibility()
        titleCardSummary.setAccessibility()
        titleCardBankSlip.setAccessibility()
        // The installment description gets a separate spoken form through toAccessibleText instead
        // of being read as displayed.
        valueInstallmentSummary.contentDescription =
            data.installmentDescription.toAccessibleText()
    }

    companion object {
        /**
         * Passed to the barcode navigation intent builder.
         */
        private const val BARCODE_REQUEST_CODE = 1

        /**
         * Carries no extras; the screen's data comes entirely from the view model's load.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, CreditCardInstallmentPaymentMadeActivity::class.java)
    }
}
