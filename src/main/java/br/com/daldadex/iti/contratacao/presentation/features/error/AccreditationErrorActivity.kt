/*
 * Turns the error type code in its params into a title and description, shows them through the
 * shared error content, and reports which button closed the screen. Every exit goes through
 * finishWith, so the caller always gets RESULT_OK with the params and the chosen action, back
 * included.
 */
package br.com.daldadex.iti.contratacao.presentation.features.error

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.contratacao.R

/**
 * The accreditation error screen: shows the error of its "ERROR_PARAMS" and answers the button the
 * user took as "ERROR_RESULT_DATA" (primary, secondary, or close on back).
 */
class AccreditationErrorActivity : AppCompatActivity(R.layout.activity_accreditation_error) {

    /**
     * A missing extra falls back to default params, so the screen still opens with whatever error
     * code those defaults carry.
     */
    private val params: AccreditationErrorParams by lazy {
        intent.getParcelableExtra("ERROR_PARAMS") ?: AccreditationErrorParams()
    }
    private val content: AccreditationGenericErrorViewContent by lazy { findViewById(R.id.accreditation_error_content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // texts returns string resource ids, which are resolved here with getString.
        val (title, description) = texts(params.errorTypeCode)
        content.setupView(
            errorTitle = getString(title),
            errorDescription = getString(description),
            errorImage = R.drawable.ic_accreditation_error,
            primaryButtonText = getString(R.string.accreditation_error_primary),
            secondaryButtonText = if (params.errorTypeCode == AccreditationErrorTypeCode.DISABLED_FEATURE) {
                // Only the disabled-feature error offers a second choice; every other code passes
                // null as the secondary text.
                getString(R.string.accreditation_error_secondary)
            } else null,
            showKnownMoreButton = false
        )
        content.setPrimaryButtonAction { finishWith(AccreditationErrorResult.Action.PRIMARY) }
        content.setSecondaryButtonAction { finishWith(AccreditationErrorResult.Action.SECONDARY) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back answers CLOSE instead of cancelling, so the caller can tell a dismissal apart from
        // the two buttons.
        finishWith(AccreditationErrorResult.Action.CLOSE)
    }

    /**
     * The result is built from the params this screen opened with plus the action, so the caller
     * learns which error was answered and how.
     */
    private fun finishWith(action: AccreditationErrorResult.Action) {
        setResult(RESULT_OK, Intent().putExtra("ERROR_RESULT_DATA", AccreditationErrorResult.create(params, action)))
        finish()
    }

    /**
     * Groups the codes by the text they share. For example, PAYMENT_FAILED_BY_CARD_EXPIRED and
     * PAYMENT_NOT_AUTHORIZED both show the payment title and description, and
     * ORDER_CANCELLED_RETRY shares the order-cancelled pair. Any code not listed falls to the
     * generic pair.
     */
    private fun texts(code: AccreditationErrorTypeCode): Pair<Int, Int> = when (code) {
        AccreditationErrorTypeCode.NO_CONNECTION ->
            R.string.accreditation_error_no_connection_title to R.string.accreditation_error_no_connection_description
        AccreditationErrorTypeCode.DENIED_BUSINESS ->
            R.string.accreditation_error_denied_business_title to R.string.accreditation_error_denied_business_description
        AccreditationErrorTypeCode.DISABLED_FEATURE ->
            R.string.accreditation_error_disabled_feature_title to R.string.accreditation_error_disabled_feature_description
        AccreditationErrorTypeCode.PENDING_ACCREDITATION ->
            R.string.accreditation_error_pending_title to R.string.accreditation_error_pending_description
        AccreditationErrorTypeCode.STOCKOUT ->
            R.string.accreditation_error_stockout_title to R.string.accreditation_error_stockout_description
        AccreditationErrorTypeCode.SALE_CONTEST ->
            R.string.accreditation_error_sale_contest_title to R.string.accreditation_error_sale_contest_description
        AccreditationErrorTypeCode.PAYMENT_FAILED,
        AccreditationErrorTypeCode.PAYMENT_NOT_AUTHORIZED,
        AccreditationErrorTypeCode.PAYMENT_FAILED_BY_VALUE_HIGH_THAN_CARD_LIMIT,
        AccreditationErrorTypeCode.PAYMENT_FAILED_BY_CHOSEN_CARD_LIMIT,
        AccreditationErrorTypeCode.PAYMENT_FAILED_BY_NO_MORE_PAYMENTS_TODAY,
        AccreditationErrorTypeCode.PAYMENT_FAILED_BY_CARD_EXPIRED,
        AccreditationErrorTypeCode.PAYMENT_FAILED_BY_CARD_CANCELLED ->
            R.string.accreditation_error_payment_title to R.string.accreditation_error_payment_description
        AccreditationErrorTypeCode.ORDER_CANCELLED,
        AccreditationErrorTypeCode.ORDER_CANCELLED_RETRY ->
            R.string.accreditation_error_order_cancelled_title to R.string.accreditation_error_order_cancelled_description
        else -> R.string.accreditation_error_generic_title to R.string.accreditation_error_generic_description
    }
}
