package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.error.makepayment.ErrorHandlerMakePayment
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.extensions.formatAmountText
import br.com.daldadex.iti.openfinancepayment.utils.extensions.formatDescriptionText
import br.com.daldadex.iti.openfinancepayment.utils.formatLabeledDocument
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clearFocusState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isDocumentCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull

/**
 * Consent details screen: shows the payment preview built from `PaymentConsentVO`.
 */
class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    /**
     * Each screen injects its own routes and error handler; both go to the error handler with
     * every payment state.
     */
    private val externalRoutes: OpenFinancePaymentExternalRoutes by inject()
    private val viewModel: TransferOpenFinanceDetailsViewModel by viewModel()
    private val errorHandler: ErrorHandlerMakePayment by inject()

    private val clDestination: ConstraintLayout by bindView(R.id.opfp_consent_details_layout)
    private val tvPermissionUseBalance: TextView by bindView(R.id.opfp_consent_details_01)
    private val tvAmount: TextView by bindView(R.id.opfp_consent_details_02)
    private val tvAvailableAmount: TextView by bindView(R.id.opfp_consent_details_04)
    private val tvDestinationName: TextView by bindView(R.id.opfp_consent_details_19)
    private val tvDocument: TextView by bindView(R.id.opfp_consent_details_20)

    /**
     * Created as a field initializer, so it exists during construction, before the activity is
     * started and before any state arrives.
     */
    private val activityResultLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this)

    private var paymentConsent: PaymentConsentVO? = null
    private var consentId: String? = null
    private var consentAccepted: Boolean = false

    /**
     * Stays on the plain refuse text until consentAccepted is set to true.
     */
    private fun getRefuseButtonText(): String = if (consentAccepted) {
        getString(R.string.opfp_ip_generic_activity_button_refuse_consent_cross_device)
    } else {
        getString(R.string.opfp_ip_generic_activity_button_refuse_consent)
    }

    private fun observerMakePaymentConsent() {
        // Null states are skipped, so the error handler only ever receives a concrete state.
        viewModel.makePaymentState.observeNonNull(this) { state ->
            handleMakePaymentState(state)
        }
    }

    /**
     * Hands the payment state to the error handler.
     */
    private fun handleMakePaymentState(state: MakeConsentPaymentState) {
        errorHandler.handleError(state, this, externalRoutes, null, activityResultLauncher)
    }

    private fun showConsentDetails() {
        paymentConsent?.let { consent ->
            consent.takeIf {
                // The title needs both the source holder and the PISP names; if either is null or
                // empty, the view keeps its layout text.
                !it.sourceHolder()?.name().isNullOrEmpty() && !it.pisp()?.name().isNullOrEmpty()
            }?.let {
                tvPermissionUseBalance?.let { view ->
                    view.makeAccessible()
                    view.text = getString(
                        R.string.opfp_open_banking_details_title,
                        consent.sourceHolder()?.name(),
                        consent.pisp()?.name()
                    )
                }
            }
            consent.payment()?.amount()?.let { amount ->
                tvAmount?.let {
                    it.text = amount.formatAmountText(
                        3,
                        R.dimen.opfp_font_size_28,
                        R.color.itimalia_white,
                        this
                    )
                }
            }
            // Only the bank account method found among the consent's payment methods supplies the
            // available amount; with no match the field is left untouched.
            viewModel.findBankAccountMethod(paymentConsent?.paymentMethods())?.let { method ->
                val availableAmount = method.availableAmount()?.formatCurrency()
                tvAvailableAmount?.let {
                    it.text = getString(
                        R.string.opfp_open_banking_details_available_amount,
                        availableAmount
                    )
                }
            }
        }
    }

    /**
     * Each setter reads paymentConsent itself and does nothing for missing fields, so this runs
     * safely on a partial consent.
     */
    private fun populateScreen() {
        setDestinationHolder()
        setDocumentOnBody()
        setCreditorOnBody()
        setPixKeyOnBody()
        setRepetitionOnBody()
        setRecurringOnBody()
        // The participant name is set only when the creditor account number is present.
        paymentConsent?.payment()?.details()?.creditorAccount()?.accountNumber()
            ?.let { setParticipateNameOnBody(it) }
        setTransactionOnBody(
            paymentConsent?.payment()?.paymentId(),
            paymentConsent?.payment()?.transactionId(),
            paymentConsent?.payment()?.reference()
        )
        bindInstitutionInfo()
    }

    private fun setDestinationHolder() {
        paymentConsent?.destinationHolder()?.name()?.let { name ->
            tvDestinationName.text = name
            // The description goes on the container so the destination is read as a single
            // accessible item.
            clDestination.contentDescription = getString(
                R.string.opfp_open_banking_details_accessibility_destination_value,
                name
            )
        }
    }

    private fun setDocumentOnBody() {
        paymentConsent?.destinationHolder()?.document()?.let { document ->
            tvDocument.apply {
                clearFocusState()
                // Inside apply, this is the TextView, so the activity is captured explicitly as
                // the Context.
                val context: Context = this@TransferOpenFinanceDetailsActivity
                val formattedDocument = context.formatLabeledDocument(document)
                // CPF documents use a different offset in the formatter than other documents
                val offset = if (document.isDocumentCpf()) 3 else 4
                text = formattedDocument.formatDescriptionText(
                    0,
                    R.dimen.opfp_fontSize_14,
                    R.color.opfp_c_dark_gray,
                    context,
                    offset
                )
            }
        }
    }

    companion object
}
