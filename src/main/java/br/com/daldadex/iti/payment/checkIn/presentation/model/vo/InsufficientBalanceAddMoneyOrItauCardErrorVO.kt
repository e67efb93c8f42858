/*
 * Like the add-money error, but it passes all four callbacks to TemplateErrorModel, including the
 * secondary one. It also sets a title alongside the illustration, secondary button text, message
 * and insufficient-balance tag.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R
import com.daldadex.ids.components.core.TemplateErrorModel

internal class InsufficientBalanceAddMoneyOrItauCardErrorVO(
    context: Context,
    onDismissClickListener: (() -> Unit)?,
    onPrimaryButtonClickListener: (() -> Unit)?,
    onSecondaryButtonClickListener: (() -> Unit)?,
    onCancelClickListener: (() -> Unit)?
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    onSecondaryButtonClickListener,
    onCancelClickListener,
) {
    override val layoutRes: Int
        get() = R.attr.ids_illustration_hero_objectCashIn_onLight

    /**
     * The secondary button uses the add-card string, while the title below reuses the add-money
     * string.
     */
    override val secondaryButtonTextRes: Int
        get() = R.string.payment_checkin_add_itau_card

    override val titleRes: Int
        get() = R.string.payment_checkin_add_money

    /**
     * Message and tag are looked up through context on every read, not cached.
     */
    override val message: String
        get() = context.getString(R.string.payment_checkin_insufficient_balance_add_money_or_itau_card)
    override val tag: String
        get() = context.getString(R.string.payment_checkin_insufficient_balance)
}
