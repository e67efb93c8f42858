package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.templateerror

import android.content.Context
import br.com.daldadex.iti.creditcard.R
import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * The error sheet of a payment the iti balance doesn't cover: its first button pays another way,
 * its second adds balance.
 */
class ErrorWithoutBalanceFailure(
    override val context: Context,
    val onClickPrimaryAction: () -> Unit,
    val onClickSecondaryAction: () -> Unit
) : TemplateErrorModel(context, null, onClickPrimaryAction, onClickSecondaryAction, null) {
    override val tag: String get() = context.getString(R.string.payment_without_balance_title)
    override val layoutRes: Int get() = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight
    override val message: String get() = context.getString(R.string.payment_without_balance_message)
    // The IDS error sheet reads its first button's text from secondaryButtonTextRes and its
    // second's from titleRes.
    override val secondaryButtonTextRes: Int get() = R.string.payment_without_balance_other_method
    override val titleRes: Int get() = R.string.payment_without_balance_add_balance
}
