/*
 * Shows a loan summary screen whose content comes entirely from intent extras written by
 * buildIntent, then sends the user on to a double-accept screen, a terms screen, back to the
 * previous screen or to a fresh home gate. onCreate calls initialize, which first copies the
 * product flags and the credit proposal into the mutable fields, then binds each card from its own
 * extra and wires the click listeners. Those fields are shared state: the card binders read them
 * during setup, and the button handlers read them again on each tap. The accept path re-reads the
 * same extras and forwards them, together with the fields, to the next screen.
 */
package br.com.daldadex.iti.feature.features.summary.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import androidx.annotation.StringRes
import br.com.daldadex.iti.feature.customviews.bottomsheet.LoanOriginationItiSummaryInfoBottomSheet
import br.com.daldadex.iti.feature.customviews.cardNotice.LoanOriginationItiCardNotice
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiCardInCaseOfWaiver
import br.com.daldadex.iti.feature.customviews.AfterSalesContractAndTermsInCaseOfDelay
import br.com.daldadex.iti.feature.customviews.summarycardpaymentplan.AfterSalesSummaryCardPaymentPlan
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiSummaryCardTableValues
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiSummaryCardTermsAndConditions
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiSummaryCardTextViewColored
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiSummaryCardValue
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalResponse
import br.com.daldadex.iti.feature.features.authentication.LoanOriginationAuthenticationParams
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.feature.features.doubleaccept.ui.LoanOriginationDoubleAcceptActivity
import br.com.daldadex.iti.feature.features.terms.ui.LoanOriginationTermsLoadingActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonOptionsSignature
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTextDescription

/**
 * The base class receives the layout id, and every view below is looked up by an id from that
 * layout.
 */
internal class LoanOriginationSummaryActivity :
    BaseLoanOriginationActivity(R.layout.loan_origination_summary_activity) {

    /**
     * Each view is found by id on first access and then cached for this instance; recreate()
     * builds a new instance, so the lookups run again after it.
     */
    private val cardValue by lazy {
        findViewById<LoanOriginationItiSummaryCardValue>(R.id.cardValue)
    }

    private val cardTableValues by lazy {
        findViewById<LoanOriginationItiSummaryCardTableValues>(R.id.cardTableValues)
    }

    private val cardPaymentPlan by lazy {
        findViewById<AfterSalesSummaryCardPaymentPlan>(R.id.cardPaymentPlan)
    }

    private val cardSimpleText by lazy {
        findViewById<LoanOriginationItiCardInCaseOfWaiver>(R.id.cardSimpleText)
    }

    private val cardTermsAndConditions by lazy {
        findViewById<LoanOriginationItiSummaryCardTermsAndConditions>(R.id.cardTermsAndConditions)
    }

    private val cardSimpleText2 by lazy {
        findViewById<LoanOriginationItiSummaryCardTextViewColored>(R.id.cardSimpleText2)
    }

    private val btnAcceptSimulation by lazy {
        findViewById<Button>(R.id.btnSummaryAcceptSimulation)
    }

    private val btnRedoSimulation by lazy {
        findViewById<Button>(R.id.btnTextSummaryRedoSimulation)
    }

    private val cardInCaseOfDelay by lazy {
        findViewById<AfterSalesContractAndTermsInCaseOfDelay>(R.id.cardInCaseOfDelay)
    }

    /**
     * Defaults to true and is replaced by the ARGS_PRODUCT_TYPE_PARAMS extra when present; it
     * picks both the redo button's label and what tapping it does.
     */
    var resimulationAvailable: Boolean = true
    /**
     * Replaced by the ARGS_PRODUCT_TYPE_ICDC extra; it decides whether the waiver card is expanded
     * and whether the second text card keeps its description rule.
     */
    var productType: Boolean = false
    /**
     * Same default as the productCode parameter of buildIntent; here it is only forwarded to the
     * double-accept screen.
     */
    var productCode: Int = 76
    private var productFantasyName: String = ""
    /**
     * Set only when the PARAM_CREDIT_PROPOSAL extra has the expected type; the terms click and the
     * accept click both read it and throw if it was never set.
     */
    private lateinit var creditProposalResponse: LoanOriginationCreditProposalResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    /**
     * readProductParams has to run before readCardModels and setupRedoButton, because
     * bindCardSimpleText, readSimpleText2Extra, setRedoButtonText and updateRedoDescription read
     * the flags it sets; called earlier, they would see only the field defaults.
     */
    private fun initialize() {
        initPresenter()
        setupToolbarTitle()
        readProductParams()
        readCardModels()
        setupButtonListeners()
        setupRedoButton()
    }

    private fun setupToolbarTitle() {
        setToolbarTitle(R.string.loan_origination_summary_toolbar_title)
    }

    private fun initPresenter() {
        // Only reports the summary view to analytics; no other state is set up here.
        analytics.resumo()
    }

    /**
     * The summary view is tracked again before the screen reloads.
     */
    fun refreshSummary() {
        analytics.resumo()
        // recreate rebuilds the activity from the same intent, so onCreate runs again and every
        // extra is read and bound again from scratch.
        recreate()
    }

    private fun setupRedoButton() {
        // The accessibility description is chosen from the same flag as the visible label, so both
        // always name the same action.
        updateRedoDescription(resimulationAvailable)
        setupAcceptButton()
    }

    private fun setupButtonListeners() {
        setupRedoListener()
        setupAcceptListener()
        setupTermsListener()
    }

    private fun readCardModels() {
        readCardValueExtra()
        readCardTableValuesExtra()
        readPaymentPlanExtra()
        readInCaseOfDelayExtra()
        bindCardSimpleText()
        readSimpleText2Extra()
        setRedoButtonText()
    }

    /**
     * A missing extra, or one of another type, gives null here, and the card then gets no model at
     * all.
     */
    private fun readCardValueExtra() {
        (intent.getParcelableExtra<Parcelable>("ARGS_MODEL_CARD_VALUE") as? LoanOriginationItiSummaryCardValue.Model)
            ?.let { cardValue.setModel(it) }
    }

    private fun readCardTableValuesExtra() {
        val cardTableValuesModel =
            intent.getParcelableExtra<Parcelable>("ARGS_MODEL_CARD_TABLE_VALUES") as? LoanOriginationItiSummaryCardTableValues.Model

        // Unlike the other cards, setModel is called even when the cast gives null, and the three
        // info listeners are wired whether or not a model exists.
        cardTableValues.setModel(cardTableValuesModel)
        cardTableValues.setOnInterestClickListener { showInterestBottomSheet() }
        cardTableValues.setOnIofClickListener { showTaxBottomSheet() }
        cardTableValues.setOnTacClickListener{ showTacBottomSheet() }
    }

    private fun readPaymentPlanExtra() {
        (intent.getParcelableExtra<Parcelable>("ARGS_MODEL_CARD_PAYMENT_PLAN") as? AfterSalesSummaryCardPaymentPlan.Model)
            ?.let {
                cardPaymentPlan.setModel(it)
                // The help listener is wired only when a payment plan model exists, so a card
                // without a model has no help sheet.
                cardPaymentPlan.setOnHelpClickListener { showPaymentBottomSheet() }
            }
    }

    private fun bindCardSimpleText() {
        // No extra is read for this card; it only expands or collapses according to productType.
        cardSimpleText.setExpanded(productType)
    }

    private fun readSimpleText2Extra() {
        (intent.getParcelableExtra<Parcelable>(
            "ARGS_MODEL_CARD_SIMPLE_TEXT_2"
        ) as? LoanOriginationItiSummaryCardTextViewColored.Model)?.let {
            // With productType false the description rule is cleared before binding; for example,
            // an extra with a rule set and an ICDC flag of false is shown without that rule.
            if (!productType)
                it.textDescriptionRule = null

            cardSimpleText2.bind(it)
        }
    }

    private fun readInCaseOfDelayExtra() {
        (intent.getParcelableExtra<Parcelable>("ARGS_MODEL_CARD_IN_CASE_OF_DELAY") as? AfterSalesContractAndTermsInCaseOfDelay.Model)
            ?.let { cardInCaseOfDelay.setModel(it) }
    }

    private fun setRedoButtonText() {
        btnRedoSimulation.text = getButtonText(resimulationAvailable)
    }

    /**
     * The Boolean and Int extras are read with getSerializableExtra plus a safe cast; when one is
     * missing the field keeps its default, so an intent without PRODUCT_CODE leaves productCode at
     * 76.
     */
    private fun readProductParams() {
        (intent.getSerializableExtra("ARGS_PRODUCT_TYPE_PARAMS") as? Boolean)?.let { itemValue ->
            resimulationAvailable = itemValue
        }
        (intent.getSerializableExtra("ARGS_PRODUCT_TYPE_ICDC") as? Boolean)?.let { itemValue ->
            productType = itemValue
        }
        (intent.getSerializableExtra("PRODUCT_CODE") as? Int)?.let { itemValue ->
            productCode = itemValue
        }
        // This cast needs the extra to be present: a missing PARAM_PRODUCT_FANTASY_NAME gives
        // null, and the cast to String throws while the screen is still starting.
        productFantasyName = intent.getStringExtra("PARAM_PRODUCT_FANTASY_NAME") as String
        (intent.getParcelableExtra<Parcelable>(
            "PARAM_CREDIT_PROPOSAL"
        ) as? LoanOriginationCreditProposalResponse)?.let { itemValue ->
            creditProposalResponse = itemValue
        }
    }

    /**
     * Returns the same string as getButtonDescription for the same flag, which keeps the label and
     * the spoken description matching.
     */
    private fun getButtonText(resimulationAvailable: Boolean): String {
        return if (resimulationAvailable)
            getString(R.string.loan_origination_btn_redo_simulation)
        else getString(R.string.loan_origination_summary_text_btn_give_up_hiring)
    }

    private fun showTaxBottomSheet() {
        analytics.resumoIof()
        showInfoBottomSheet(
            titleStringResId = R.string.loan_origination_summary_info_bottomsheet_title_tax,
            descriptionStringResId = R.string.loan_origination_summary_info_bottomsheet_description_tax
        )
    }

    private fun showTacBottomSheet() {
        analytics.resumoSobreTac()
        showInfoBottomSheet(
            titleStringResId = R.string.loan_origination_summary_info_bottomsheet_title_tax_TAC,
            descriptionStringResId = R.string.loan_origination_summary_info_bottomsheet_description_tax_TAC
        )
    }

    private fun showPaymentBottomSheet() {
        showInfoBottomSheet(
            titleStringResId = R.string.loan_origination_how_make_payments,
            descriptionStringResId = R.string.loan_origination_remember_payment
        )
    }

    private fun showInterestBottomSheet() {
        // Each info tap is reported to analytics before the sheet opens. The payment sheet
        // reports nothing.
        analytics.resumoJuros()
        showInfoBottomSheet(
            titleStringResId = R.string.loan_origination_summary_info_bottomsheet_title_interest,
            descriptionStringResId = R.string.loan_origination_summary_info_bottomsheet_description_interest
        )
    }

    /**
     * Each tap builds a new sheet, fills it and shows it; nothing stops two sheets from being open
     * at once if taps arrive quickly.
     */
    private fun showInfoBottomSheet(
        @StringRes titleStringResId: Int,
        @StringRes descriptionStringResId: Int
    ) {
        LoanOriginationItiSummaryInfoBottomSheet().run {
            // Strings come from the activity, the sheet is not attached yet
            showSummary(
                title = this@LoanOriginationSummaryActivity.getString(titleStringResId),
                description = this@LoanOriginationSummaryActivity.getString(descriptionStringResId),
            )
            // The tag is the activity's class name, so every info sheet from this screen shares
            // one tag.
            show(this@LoanOriginationSummaryActivity.supportFragmentManager, this@LoanOriginationSummaryActivity.javaClass.name)
        }
    }

    private fun setupTermsListener() {
        // The terms screen gets the proposal's own product code converted with toInt, not the
        // productCode field, which may hold a different value.
        cardTermsAndConditions.setOnClickListener {
            startActivity(
                LoanOriginationTermsLoadingActivity.createIntent(
                    context = this,
                    productCode = creditProposalResponse.productCode.toInt()
                )
            )
        }
    }

    private fun setupRedoListener() {
        btnRedoSimulation.setOnClickListener {
            // When resimulation is allowed, finishing simply returns to whatever activity sits
            // below this one in the back stack.
            if (resimulationAvailable) {
                analytics.resumoRefazerSimulacao()
                finish()
            } else {
                analytics.resumoNaoQueroContratar()
                val homeGateIntent = navigator.openHomeGate(this)
                // CLEAR_TASK together with NEW_TASK removes every activity of the current task
                // before the home gate starts, so back cannot return to this flow.
                homeGateIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(homeGateIntent)
                finish()
            }
        }
    }

    private fun setupAcceptListener() {
        btnAcceptSimulation.setOnClickListener {
            analytics.resumoQueroContratar()
            openDoubleAccept()
        }
    }

    private fun updateRedoDescription(resimulationAvailable: Boolean) {
        btnRedoSimulation.setTextDescription()
        // Assigned after setTextDescription, so this is the contentDescription the button keeps.
        btnRedoSimulation.contentDescription =
            getButtonDescription(resimulationAvailable)
    }

    private fun getButtonDescription(resimulationAvailable: Boolean): String {
        return if (resimulationAvailable)
            getString(R.string.loan_origination_btn_redo_simulation)
        else getString(R.string.loan_origination_summary_text_btn_give_up_hiring)
    }

    private fun setupAcceptButton() {
        btnAcceptSimulation.contentDescription =
            getString(R.string.loan_origination_btn_want_contract)
        btnAcceptSimulation.setButtonOptionsSignature(buttonStacked = R.id.btnTextSummaryRedoSimulation)
    }

    private fun openDoubleAccept() {
        // getIntent is a platform type here, so the null check guards the whole forward step; with
        // a null intent the tap does nothing.
        val intent = intent

        if (intent != null) {
            // The models are read again from the intent rather than taken from the bound views;
            // each is null when missing or of another type and is forwarded as it is.
            val cardValue =
                intent.getParcelableExtra<Parcelable>("ARGS_MODEL_CARD_VALUE") as? LoanOriginationItiSummaryCardValue.Model
            val cardTableValues =
                intent.getParcelableExtra<Parcelable>(
                    "ARGS_MODEL_CARD_TABLE_VALUES"
                ) as? LoanOriginationItiSummaryCardTableValues.Model
            val cardPaymentPlan =
                intent.getParcelableExtra<Parcelable>(
                    "ARGS_MODEL_CARD_PAYMENT_PLAN"
                ) as? AfterSalesSummaryCardPaymentPlan.Model
            // This notice is read with getSerializableExtra, unlike the other models, and is never
            // shown on this screen; it is only passed on.
            val dateNotice =
                (intent.getSerializableExtra("ARGS_MODEL_CARD_DATE_INFO") as? LoanOriginationItiCardNotice.Model)
            val cardSimpleText2 =
                intent.getParcelableExtra<Parcelable>("ARGS_MODEL_CARD_SIMPLE_TEXT_2") as? LoanOriginationItiSummaryCardTextViewColored.Model
            val cardInCaseOfDelayModel =
                intent.getParcelableExtra<Parcelable>(
                    "ARGS_MODEL_CARD_IN_CASE_OF_DELAY"
                ) as? AfterSalesContractAndTermsInCaseOfDelay.Model
            val authenticationParams =
                intent.getParcelableExtra<Parcelable>(
                    "ARGS_MODEL_AUTHENTICATION_PARAMS"
                ) as? LoanOriginationAuthenticationParams
            // Both flags fall back to false when their extras are missing.
            val isAbandonedCart = intent.getBooleanExtra("PARAM_IS_ABANDONED_CART", false)
            val isNativeSimulation = intent.getBooleanExtra("PARAM_IS_NATIVE_SIMULATION", false)

            // The fields resimulationAvailable, productCode, productType, productFantasyName and
            // creditProposalResponse carry the values read in readProductParams, so that step must
            // have run and set the proposal before this call.
            startActivity(
                LoanOriginationDoubleAcceptActivity.buildIntent(
                    this,
                    cardValue,
                    cardTableValues,
                    cardPaymentPlan,
                    dateNotice,
                    cardSimpleText2,
                    cardInCaseOfDelayModel,
                    authenticationParams,
                    resimulationAvailable,
                    productCode,
                    productType,
                    isAbandonedCart,
                    productFantasyName,
                    creditProposalResponse,
                    isNativeSimulation
                )
            )
        }
    }

    companion object {

        /**
         * Every key written here must match a key read above; the defaults for
         * resimulationAvailable, productType and productCode match the field defaults, so leaving
         * them out behaves the same as a missing extra.
         */
        fun buildIntent(
            context: Context,
            modelCardValue: LoanOriginationItiSummaryCardValue.Model,
            modelCardTableValues: LoanOriginationItiSummaryCardTableValues.Model,
            modelCardPaymentPlan: AfterSalesSummaryCardPaymentPlan.Model,
            modelCardNotice: LoanOriginationItiCardNotice.Model,
            modelCardTextViewColored2: LoanOriginationItiSummaryCardTextViewColored.Model,
            modelCardInCaseOfDelay: AfterSalesContractAndTermsInCaseOfDelay.Model,
            authenticationParams: LoanOriginationAuthenticationParams,
            resimulationAvailable: Boolean = true,
            productType: Boolean = false,
            productCode: Int = 76,
            isAbandonedCart: Boolean,
            productFantasyName: String,
            creditProposal: LoanOriginationCreditProposalResponse,
            isNativeSimulation: Boolean
        ): Intent = Intent(context, LoanOriginationSummaryActivity::class.java).apply {
            this.putExtra("ARGS_MODEL_CARD_VALUE", modelCardValue)
            this.putExtra("ARGS_MODEL_CARD_TABLE_VALUES", modelCardTableValues)
            this.putExtra("ARGS_MODEL_CARD_PAYMENT_PLAN", modelCardPaymentPlan)
            // Stored with the same key that openDoubleAccept reads with getSerializableExtra; the
            // summary itself never displays this model.
            this.putExtra("ARGS_MODEL_CARD_DATE_INFO", modelCardNotice)
            this.putExtra("ARGS_MODEL_CARD_SIMPLE_TEXT_2", modelCardTextViewColored2)
            this.putExtra("ARGS_MODEL_CARD_IN_CASE_OF_DELAY", modelCardInCaseOfDelay)
            this.putExtra("ARGS_MODEL_AUTHENTICATION_PARAMS", authenticationParams)
            // The key names differ from the parameter names: resimulationAvailable goes under
            // ARGS_PRODUCT_TYPE_PARAMS and productType under ARGS_PRODUCT_TYPE_ICDC, and
            // readProductParams maps them back the same way.
            this.putExtra("ARGS_PRODUCT_TYPE_PARAMS", resimulationAvailable)
            this.putExtra("ARGS_PRODUCT_TYPE_ICDC", productType)
            this.putExtra("PRODUCT_CODE", productCode)
            this.putExtra("PARAM_IS_ABANDONED_CART", isAbandonedCart)
            // Being a non-null String here is what satisfies the String cast when
            // readProductParams reads this key.
            this.putExtra("PARAM_PRODUCT_FANTASY_NAME", productFantasyName)
            this.putExtra("PARAM_CREDIT_PROPOSAL", creditProposal)
            this.putExtra("PARAM_IS_NATIVE_SIMULATION", isNativeSimulation)
        }

    }
}
