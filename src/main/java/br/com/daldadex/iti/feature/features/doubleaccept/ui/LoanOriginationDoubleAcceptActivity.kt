/*
 * Shows the second, confirming accept of a loan before the proposal is formalized. buildIntent
 * packs the summary models, flags and proposal into the intent, and onCreate reads back the value
 * card and the authentication params. The screen then watches the formalize view model's state:
 * success replaces the whole task with the app's home gate, and an error opens the generic error
 * screen. The confirm button starts formalization with the authentication request and the
 * session's solicitation id. If the authentication extra is absent, the button only logs
 * analytics.
 */
package br.com.daldadex.iti.feature.features.doubleaccept.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import br.com.daldadex.iti.feature.customviews.AfterSalesContractAndTermsInCaseOfDelay
import br.com.daldadex.iti.feature.customviews.cardNotice.LoanOriginationItiCardNotice
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiSummaryCardTableValues
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiSummaryCardTextViewColored
import br.com.daldadex.iti.feature.customviews.summary.LoanOriginationItiSummaryCardValue
import br.com.daldadex.iti.feature.customviews.summarycardpaymentplan.AfterSalesSummaryCardPaymentPlan
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalResponse
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationFormalizeProposalRequest
import br.com.daldadex.iti.feature.features.authentication.LoanOriginationAuthenticationParams
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.feature.features.proposals.LoanOriginationFormalizeProposalParams
import br.com.daldadex.iti.feature.features.proposals.LoanOriginationFormalizeProposalViewModel
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The second accept of a loan: the value card again and a confirm button that formalizes the
 * proposal with the authentication the simulation prepared, then returns to the app's home.
 */
class LoanOriginationDoubleAcceptActivity : BaseLoanOriginationActivity(R.layout.loan_origination_double_accept_activity) {

    /**
     * Scoped to this activity through Koin; its stateLiveData drives the navigation set up in
     * onCreate.
     */
    private val viewModel: LoanOriginationFormalizeProposalViewModel by viewModel()
    /**
     * Supplies the solicitation id, read at click time rather than when the screen opens.
     */
    private val session: LoanOriginationSession by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the summary title resource and applies it to the lazily found header.
        setToolbarTitle(R.string.loan_origination_summary_toolbar_title)
        analytics.resumoDuplo()
        (intent.getParcelableExtra<Parcelable>(ARGS_CARD_VALUE) as? LoanOriginationItiSummaryCardValue.Model)
            ?.let { findViewById<LoanOriginationItiSummaryCardValue>(R.id.cardValue).setModel(it) }
        // The safe cast yields null both when the extra is missing and when it holds another
        // Parcelable type; in either case confirming does not formalize.
        val authentication = intent.getParcelableExtra<Parcelable>(ARGS_AUTHENTICATION_PARAMS) as? LoanOriginationAuthenticationParams
        // Only non-null states reach the branches below; loading and any other state fall through
        // to Unit.
        viewModel.stateLiveData.observeNonNull(this) {
            when (it) {
                is StateSuccess -> {
                    // CLEAR_TASK together with NEW_TASK empties the current task before the home
                    // gate starts, so back cannot return into the loan flow.
                    startActivity(navigator.openHomeGate(this).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
                    // Also finishes this activity explicitly, right after the home gate is
                    // started.
                    finish()
                }
                is StateError -> startActivity(navigator.openGenericError(this, 0))
                else -> Unit
            }
        }
        // Each tap logs the confirm event first, whether or not formalization follows.
        findViewById<View>(R.id.btnDoubleAcceptConfirm).setOnClickListener {
            analytics.resumoDuploConfirmarContratacao()
            // Null authentication skips the request, so repeated taps only log.
            authentication?.let {
                // Each tap with authentication sends a new request; nothing here blocks a second
                // tap while one is in flight.
                viewModel.formalizeProposal(
                    LoanOriginationFormalizeProposalParams(
                        it.authenticationRequest,
                        LoanOriginationFormalizeProposalRequest(session.getSolicitationId())
                    )
                )
            }
        }
    }

    /**
     * The two private keys are shared by buildIntent and onCreate, so renaming one keeps both
     * sides in step; every other extra goes under a literal key.
     */
    companion object {
        private const val ARGS_CARD_VALUE = "ARGS_MODEL_CARD_VALUE"
        private const val ARGS_AUTHENTICATION_PARAMS = "ARGS_MODEL_AUTHENTICATION_PARAMS"

        /**
         * Null models are stored as null extras; the card value one then leaves the value card
         * unset in onCreate.
         */
        fun buildIntent(
            context: Context,
            cardValue: LoanOriginationItiSummaryCardValue.Model?,
            cardTableValues: LoanOriginationItiSummaryCardTableValues.Model?,
            cardPaymentPlan: AfterSalesSummaryCardPaymentPlan.Model?,
            dateNotice: LoanOriginationItiCardNotice.Model?,
            cardSimpleText2: LoanOriginationItiSummaryCardTextViewColored.Model?,
            cardInCaseOfDelay: AfterSalesContractAndTermsInCaseOfDelay.Model?,
            authenticationParams: LoanOriginationAuthenticationParams?,
            resimulationAvailable: Boolean,
            productCode: Int,
            productType: Boolean,
            isAbandonedCart: Boolean,
            productFantasyName: String,
            creditProposal: LoanOriginationCreditProposalResponse,
            isNativeSimulation: Boolean
        ): Intent = Intent(context, LoanOriginationDoubleAcceptActivity::class.java).apply {
            // Written under ARGS_CARD_VALUE, the key onCreate casts back to
            // LoanOriginationItiSummaryCardValue.Model.
            putExtra(ARGS_CARD_VALUE, cardValue)
            putExtra("ARGS_MODEL_CARD_TABLE_VALUES", cardTableValues)
            putExtra("ARGS_MODEL_CARD_PAYMENT_PLAN", cardPaymentPlan)
            putExtra("ARGS_MODEL_CARD_DATE_INFO", dateNotice)
            putExtra("ARGS_MODEL_CARD_SIMPLE_TEXT_2", cardSimpleText2)
            putExtra("ARGS_MODEL_CARD_IN_CASE_OF_DELAY", cardInCaseOfDelay)
            // Written under ARGS_AUTHENTICATION_PARAMS, the key onCreate reads before wiring the
            // confirm button.
            putExtra(ARGS_AUTHENTICATION_PARAMS, authenticationParams)
            // resimulationAvailable is stored under the key named ARGS_PRODUCT_TYPE_PARAMS; a
            // reader must use this key, not one derived from the parameter name.
            putExtra("ARGS_PRODUCT_TYPE_PARAMS", resimulationAvailable)
            putExtra("PRODUCT_CODE", productCode)
            // productType, a Boolean, goes under ARGS_PRODUCT_TYPE_ICDC.
            putExtra("ARGS_PRODUCT_TYPE_ICDC", productType)
            putExtra("PARAM_IS_ABANDONED_CART", isAbandonedCart)
            putExtra("PARAM_PRODUCT_FANTASY_NAME", productFantasyName)
            putExtra("PARAM_CREDIT_PROPOSAL", creditProposal)
            putExtra("PARAM_IS_NATIVE_SIMULATION", isNativeSimulation)
        }
    }
}
