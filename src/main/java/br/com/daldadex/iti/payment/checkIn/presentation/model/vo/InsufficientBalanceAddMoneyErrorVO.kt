/*
 * Sets up TemplateErrorModel for an insufficient-balance screen. The dismiss, primary and cancel
 * callbacks go to the base, with null in the fourth slot. The illustration, secondary button text,
 * message and tag come from this module's resources.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R
import com.daldadex.ids.components.core.TemplateErrorModel

internal class InsufficientBalanceAddMoneyErrorVO (
    context: Context,
    onDismissClickListener: (() -> Unit)?,
    onPrimaryButtonClickListener: (() -> Unit)?,
    onCancelClickListener: (() -> Unit)?
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    null,
    onCancelClickListener,
) {
    /**
     * Returns an attribute id from R.attr, not a layout id.
     */
    override val layoutRes: Int
        get() = R.attr.ids_illustration_hero_objectCashIn_onLight

    override val secondaryButtonTextRes: Int
        get() = R.string.payment_checkin_add_money

    /**
     * Each read calls context.getString, so the text follows the context's current locale.
     */
    override val message: String
        get() = context.getString(R.string.payment_checkin_insufficient_balance_add_money)
    override val tag: String
        get() = context.getString(R.string.payment_checkin_insufficient_balance)

}
