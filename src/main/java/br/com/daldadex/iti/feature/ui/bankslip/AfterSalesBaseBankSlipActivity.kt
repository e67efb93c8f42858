/*
 * Shows a bank slip screen and leaves subclasses to supply the setup, accessibility and pay-click
 * hooks. onCreate runs the setup chain once: the subclass hook, the toolbar, the two buttons, then
 * the slip data from the intent. A feature toggle read once decides which button pays and which
 * one copies. The pay button opens an external payment screen with the slip's digitable line.
 * handleNavigateBack picks the next screen from the intent extras and closes this one.
 */
package br.com.daldadex.iti.feature.ui.bankslip

import android.os.Bundle
import android.view.View
import android.widget.Button
import br.com.daldadex.iti.feature.customviews.bankslip.AfterSalesBankSlipView
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.snackbar.AfterSalesCustomSnackBar
import br.com.daldadex.iti.feature.featureToggle.AfterSalesFeatureToggle
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.rootViewGroup
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import org.koin.core.component.inject

abstract class AfterSalesBaseBankSlipActivity :
    AfterSalesBaseActivity(R.layout.after_sales_activity_bank_slip) {

    /**
     * Public and injected through Koin, so subclasses can read it.
     */
    val tracker: AfterSalesBankSlipTracker by inject()
    private val externalRoutes: AfterSalesExternalRoutes by inject()
    private val routes: AfterSalesRoutes by inject()
    private val featureToggle: AfterSalesFeatureToggle by inject()

    /**
     * Read lazily once, so the buttons are set up from the toggle's value at first access and a
     * later change has no effect here.
     */
    private val isPaymentBarcodeEnabled by lazy { featureToggle.isEnabled("feat_consulta_codigo_barras") }

    /**
     * The lazy lookups first run inside initViews, which runs after super.onCreate has set the
     * layout.
     */
    private val btnPrimary by lazy { findViewById<Button>(R.id.btnPrimary) }
    private val btnSecondary by lazy { findViewById<Button>(R.id.btnSecondary) }

    private val itiBankSlipView by lazy { findViewById<AfterSalesBankSlipView>(R.id.bankSlipView) }

    /**
     * Null when the extra is absent; then nothing is bound and the pay button opens nothing.
     */
    private val bankSlipData: BankSlipVO? by lazy {
        intent.getParcelableExtra(ARGS_BANK_SLIP_DATA)
    }

    private val navigateBack: AfterSalesBankSlipNavigateBack? by lazy {
        // The safe cast gives null for a missing or differently typed extra, which sends
        // handleNavigateBack to its last branch.
        intent.getSerializableExtra(ARGS_NAVIGATE_BACK) as? AfterSalesBankSlipNavigateBack
    }

    companion object {
        const val ARGS_BANK_SLIP_DATA           = "ARGS_BANK_SLIP_DATA"
        const val ARGS_NAVIGATE_BACK            = "ARGS_NAVIGATE_BACK"
        const val ARGS_CONTRACT_ID              = "ARGS_CONTRACT_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must follow super.onCreate, because the view lookups need the layout already in
        // place.
        initViews()
    }

    /** Called when the copy button is clicked, before the code is copied. */
    abstract fun applyContentDescriptions()



    private fun initViews() {
        // onSetupViews runs before any button or data binding, and the slip data is bound last.
        onSetupViews()
        setupToolbar()
        setupPrimaryButton()
        setupSecondaryButton()
        bindBankSlipData()
    }

    /** Called first while the screen is being set up. */
    abstract fun onSetupViews()

    private fun setupToolbar() {
        setToolbarTitle(R.string.after_sales_header_title)
        InstrumentationCallbacks.setOnClickListenerCalled(toolbar.backButton) {
            onBackPressed()
        }
    }

    private fun bindBankSlipData() {
        bankSlipData?.let {
            itiBankSlipView.setData(it)
        }
    }

    private fun setupPrimaryButton() {
        // With the toggle on, the primary button pays and the secondary button copies. With it
        // off, the primary button copies and the secondary button is left as the layout defines
        // it.
        if (isPaymentBarcodeEnabled) {
            // Fluxo FEAT habilitada
            configurePayButton(btnPrimary)

        } else {
            // Fluxo FEAT desabilitada
            configureCopyButton(btnPrimary)
        }
    }

    private fun setupSecondaryButton() {
        if (isPaymentBarcodeEnabled) {
            btnSecondary.visibility = View.VISIBLE
            configureCopyButton(btnSecondary)
        }
    }

    private fun configurePayButton(button: Button) {
        button.setupAccessibility()
        button.text = getString(R.string.after_sales_bankslip_montly_fee_btn_pay_now)
        button.contentDescription = getString(R.string.after_sales_bankslip_montly_fee_btn_pay_now)

        InstrumentationCallbacks.setOnClickListenerCalled(button) {
            // The hook runs even when the digitable line is null, in which case nothing is
            // started.
            onAnticipateClick()
            val digitableLine = bankSlipData?.digitableLine
            digitableLine?.let {
                startActivity(externalRoutes.buildPaymentIntent(this, it))
            }
        }
    }

    private fun configureCopyButton(button: Button) {
        button.setupAccessibility()
        button.text = getString(R.string.after_sales_bankslip_montly_fee_btn_copy)
        button.contentDescription = getString(R.string.after_sales_bankslip_montly_fee_btn_copy)
        InstrumentationCallbacks.setOnClickListenerCalled(button) {
            applyContentDescriptions()
            copyBankSlipNumberToClipBoard()
        }
    }

    /** Called when the pay-now button is clicked, before the payment screen opens. */
    abstract fun onAnticipateClick()

    private fun copyBankSlipNumberToClipBoard() {
        // This only registers a listener on the slip view, and each click replaces the previous
        // one. The snackbar appears only when the view reports a copy.
        itiBankSlipView.setOnCopyListener {
            showCopiedMessage()
        }
    }

    private fun showCopiedMessage() {
        AfterSalesCustomSnackBar
            .make(
                rootViewGroup(),
                getString(R.string.after_sales_icon_check),
                getString(R.string.after_sales_bank_slip_code_copied)
            ).show()
    }

    fun handleNavigateBack() {
        val contractId = intent.getStringExtra(ARGS_CONTRACT_ID)
        // A non-empty contract id wins over navigateBack. For example, an empty id with
        // TO_PAYMENT_OPTIONS opens payment options. TO_CONTRACT_HOME and the final branch open the
        // same home screen.
        if (!contractId.isNullOrEmpty()) {
            startActivity(routes.createContractManagementIntent(this, contractId))
        } else if (navigateBack == AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME) {
            startActivity(routes.createContractManagementHomeIntent(this))
        } else if (navigateBack == AfterSalesBankSlipNavigateBack.TO_PAYMENT_OPTIONS) {
            startActivity(routes.createPaymentOptionsIntent(this))
        } else {
            startActivity(routes.createContractManagementHomeIntent(this))
        }
        // Runs on every branch, so this screen never stays on the back stack after navigating.
        finish()
    }


}
