/*
 * Two error-screen models for the loan flow, each a TemplateErrorModel that passes its context and
 * dismiss and cancel callbacks to the base constructor, with null in the two middle slots. Title,
 * message and illustration come from overridden getters, so a caller supplies only a Context and
 * callbacks. The strings are resolved through the context on every read.
 */
package br.com.daldadex.iti.feature.utils

import android.content.Context
import br.com.daldadex.iti.loanOrigination.R
import com.daldadex.ids.components.core.TemplateErrorModel

object LoanOriginationErrors {
    /**
     * onCancelClickListener defaults to null, so only a dismiss action is required;
     * TemplateErrorFraudDenial follows the same pattern.
     */
    class TemplateErrorCantContinue(
        override val context: Context,
        override val onDismissClickListener: () -> Unit,
        override val onCancelClickListener: (() -> Unit)? = null
    ) : TemplateErrorModel(context, onDismissClickListener, null, null, onCancelClickListener) {
        override val tag: String
            get() = context.getString(R.string.loan_origination_order_not_approved)

        override val message: String
            get() = context.getString(R.string.loan_origination_try_again_60_days)

        /**
         * This returns a theme attribute id rather than a layout id, and both models use the same
         * one.
         */
        override val layoutRes: Int
            get() = R.attr.ids_illustration_hero_feedbackErrorCashIn_onLight
    }

    class TemplateErrorFraudDenial(
        override val context: Context,
        override val onDismissClickListener: () -> Unit,
        override val onCancelClickListener: (() -> Unit)? = null
    ) : TemplateErrorModel(context, onDismissClickListener, null, null, onCancelClickListener) {
        override val tag: String
            get() = context.getString(R.string.loan_origination_fraud_denial_title)

        override val message: String
            get() = context.getString(R.string.loan_origination_fraud_denial_subtitle)

        override val layoutRes: Int
            get() = R.attr.ids_illustration_hero_feedbackErrorCashIn_onLight
    }
}
