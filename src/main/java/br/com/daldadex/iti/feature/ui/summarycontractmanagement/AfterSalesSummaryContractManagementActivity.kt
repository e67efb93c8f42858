/*
 * Shows a read-only contract summary built from five card models and a product code carried in the
 * launching Intent. createIntent writes each value under a private key. onCreate calls initialize,
 * which logs the screen view, sets the title, and has each bind method read its extra back and
 * hand it to the matching card view looked up by id. The table-values and payment-plan cards get
 * click listeners that open a shared info bottom sheet with fixed title and description strings.
 * Tapping the terms card starts the product route from the injected routes object, using the
 * product code.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import br.com.daldadex.iti.feature.customviews.AfterSalesContractAndTermsInCaseOfDelay
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardTableValues
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardTermsAndConditions
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardValue
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryInfoBottomSheet
import br.com.daldadex.iti.feature.customviews.summarycardpaymentplan.AfterSalesSummaryCardPaymentPlan
import br.com.daldadex.iti.feature.routes.AfterSalesExternalRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.loanAftersales.R
import org.koin.core.component.inject

internal class AfterSalesSummaryContractManagementActivity :
    AfterSalesBaseActivity(R.layout.after_sales_activity_summary_contract_management) {

    /**
     * Both dependencies come from Koin's inject delegate, so each is resolved on first use;
     * initialize touches the tracker first.
     */
    private val trackerLazy: AfterSalesSummaryContractManagementTracker by inject()
    private val externalRoutesLazy: AfterSalesExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialize()
    }

    /**
     * Each card is found by id on first access rather than at construction, when the activity has
     * no views yet; that first access happens inside initialize, after super.onCreate has run.
     */
    private val cardValue by lazy {
        findViewById<AfterSalesSummaryCardValue>(R.id.cardValue)
    }
    private val cardTableValues by lazy {
        findViewById<AfterSalesSummaryCardTableValues>(R.id.cardTableValues)
    }
    private val cardPaymentPlan by lazy {
        findViewById<AfterSalesSummaryCardPaymentPlan>(R.id.cardPaymentPlan)
    }
    private val cardInCaseOfDelay by lazy {
        findViewById<AfterSalesContractAndTermsInCaseOfDelay>(R.id.cardInCaseOfDelay)
    }
    private val cardTermsAndConditions by lazy {
        findViewById<AfterSalesSummaryCardTermsAndConditions>(R.id.cardTermsAndConditions)
    }

    /**
     * Tracking and the title come first, then each card binds from its own extra; the terms card
     * click handler is attached last whether or not its model was bound.
     */
    private fun initialize() {
        trackerLazy.trackScreenView()
        setupToolbarTitle()
        bindCardValueModel()
        bindCardTableValuesModel()
        bindCardPaymentPlanModel()
        bindCardInCaseOfDelayModel()
        bindCardTermsAndConditionsModel()

        applyContentDescriptions()
    }

    private fun setupToolbarTitle() {
        setToolbarTitle(R.string.after_sales_terms_title)
    }

    /**
     * If the extra is missing or is not this model type, the as? cast yields null and the card
     * stays unbound, with no error raised.
     */
    private fun bindCardValueModel() {
        (intent.getParcelableExtra(ARGS_MODEL_CARD_VALUE) as? AfterSalesSummaryCardValue.Model)?.let {
            cardValue.setModel(it)
        }
    }

    /**
     * The interest, Iof and Tac listeners are attached only when the model is present, so a
     * missing extra leaves those taps without any sheet.
     */
    private fun bindCardTableValuesModel() {
        (intent.getParcelableExtra(ARGS_MODEL_CARD_TABLE_VALUES) as? AfterSalesSummaryCardTableValues.Model)?.let { model ->
            cardTableValues.bind(model)
            cardTableValues.setInterestClickListener { showInterestInfoSheet() }
            cardTableValues.setIofClickListener { showTaxInfoSheet() }
            cardTableValues.setTacClickListener { showTacInfoSheet() }
        }
    }

    /**
     * The help listener, like the model, is set only when the extra casts to the payment-plan
     * model.
     */
    private fun bindCardPaymentPlanModel() {
        (intent.getParcelableExtra(ARGS_MODEL_CARD_PAYMENT_PLAN) as? AfterSalesSummaryCardPaymentPlan.Model)?.let { model ->
            cardPaymentPlan.setModel(model)
            cardPaymentPlan.setOnHelpClickListener { showAutomaticDebitHelpSheet() }
        }
    }

    private fun bindCardInCaseOfDelayModel() {
        (intent.getParcelableExtra(ARGS_MODEL_CARD_IN_CASE_OF_DELAY) as? AfterSalesContractAndTermsInCaseOfDelay.Model)?.let {
            cardInCaseOfDelay.setModel(it)
        }
    }

    private fun bindCardTermsAndConditionsModel() {
        (intent.getParcelableExtra(ARGS_MODEL_TERMS_AND_CONDITIONS) as? AfterSalesSummaryCardTermsAndConditions.Model)?.let {
            cardTermsAndConditions.bind(it)
        }
    }

    private fun showTaxInfoSheet() {
        showInfoBottomSheet(
            R.string.after_sales_summary_info_bottomsheet_title_tax,
            R.string.after_sales_summary_info_bottomsheet_description_tax
        )
    }

    private fun showTacInfoSheet() {
        showInfoBottomSheet(
            R.string.after_sales_summary_info_bottomsheet_title_tax_TAC,
            R.string.after_sales_summary_info_bottomsheet_description_tax_TAC
        )
    }

    private fun showInterestInfoSheet() {
        showInfoBottomSheet(
            R.string.after_sales_summary_info_bottomsheet_title_interest,
            R.string.after_sales_summary_info_bottomsheet_description_interest
        )
    }

    private fun showAutomaticDebitHelpSheet() {
        showInfoBottomSheet(
            R.string.after_sales_summary_info_bottomsheet_title_automatic_debit_help,
            R.string.after_sales_summary_info_bottomsheet_subtitle_automatic_debit_help
        )
    }
    /**
     * Resolves both string resources, then creates and shows a new sheet on each call; the tag is
     * this activity's class name, so every sheet opened here uses the same tag.
     */
    private fun showInfoBottomSheet(
        @StringRes titleId: Int,
        @StringRes descriptionId: Int
    ) {
        val title = getString(titleId)
        val description = getString(descriptionId)

        AfterSalesSummaryInfoBottomSheet().apply {
            setSummary(title, description)
        }.show(supportFragmentManager, javaClass.name)
    }

    /**
     * Only attaches the terms card click handler, and does so even when no terms model was bound.
     */
    private fun applyContentDescriptions() {

        cardTermsAndConditions.setOnClickListener { onTermAndConditionsCardClick(it) }
    }

    /**
     * putExtra with an Int stores a boxed Integer, which getSerializableExtra returns; if the code
     * is absent, the cast gives null and the tap does nothing.
     */
    private fun onTermAndConditionsCardClick(view: View) {
        (intent.getSerializableExtra(PRODUCT_CODE) as? Int)?.let {
            startActivity(externalRoutesLazy.productIntent(this, it, true))
        }
    }

    companion object {

        /**
         * These keys are shared by createIntent and the bind methods; changing one in only one
         * place leaves that card unbound.
         */
        private const val ARGS_MODEL_CARD_VALUE = "ARGS_MODEL_CARD_VALUE"
        private const val ARGS_MODEL_CARD_TABLE_VALUES = "ARGS_MODEL_CARD_TABLE_VALUES"
        private const val ARGS_MODEL_CARD_PAYMENT_PLAN = "ARGS_MODEL_CARD_PAYMENT_PLAN"
        private const val ARGS_MODEL_CARD_IN_CASE_OF_DELAY = "ARGS_MODEL_CARD_IN_CASE_OF_DELAY"
        private const val ARGS_MODEL_TERMS_AND_CONDITIONS = "ARGS_MODEL_TERMS_AND_CONDITIONS"
        private const val PRODUCT_CODE = "PRODUCT_CODE"

        /**
         * Builds the launch Intent with every model and the product code under the keys above,
         * matching what the bind methods and the terms click read back; here all six values are
         * non-null, though the reading side tolerates any that are missing.
         */
        fun createIntent(
            context: Context,
            modelCardValue: AfterSalesSummaryCardValue.Model,
            modelCardTableValues: AfterSalesSummaryCardTableValues.Model,
            modelCardPaymentPlan: AfterSalesSummaryCardPaymentPlan.Model,
            modelCardInCaseOfDelay: AfterSalesContractAndTermsInCaseOfDelay.Model,
            modelCardTermsAndConditions: AfterSalesSummaryCardTermsAndConditions.Model,
            productCode : Int
        ): Intent = Intent(context, AfterSalesSummaryContractManagementActivity::class.java).apply {
            putExtra(ARGS_MODEL_CARD_VALUE, modelCardValue)
            putExtra(ARGS_MODEL_CARD_TABLE_VALUES, modelCardTableValues)
            putExtra(ARGS_MODEL_CARD_PAYMENT_PLAN, modelCardPaymentPlan)
            putExtra(ARGS_MODEL_CARD_IN_CASE_OF_DELAY, modelCardInCaseOfDelay)
            putExtra(ARGS_MODEL_TERMS_AND_CONDITIONS, modelCardTermsAndConditions)
            putExtra(PRODUCT_CODE, productCode)
        }
    }
}
