/*
 * Builds a closable action sheet with two side-by-side footer buttons. The primary button
 * dismisses the sheet, runs the caller's callback and then records a click event. The secondary
 * button records its own click event before dismissing. Both events share one container tag and
 * differ only by button tag.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.timedtransaction

import android.content.Context
import android.view.View

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.utils.extensions.trackButtonClick

import com.daldadex.ids.components.IdsActionSheet

object CancelTimedTransactionActionSheet {

    fun createActionSheet(context: Context, primaryButtonClickListener: () -> Unit): IdsActionSheet {
        return IdsActionSheet(context, R.layout.opfp_cancel_transaction_action_sheet_layout).apply {
            setShowCloseButton(true)
            setFooterVisible(true)
            setFooterStyle(IdsActionSheet.FooterStyle.Sided)
            // If no fixed button layout comes back, the sheet is still returned, but its footer
            // buttons get no text or listeners.
            getFixedButtonLayout()?.run {
                setPrimaryText(context.getString(R.string.opfp_cancel_transaction_action_sheet_primary_button))
                setSecondaryText(context.getString(R.string.opfp_cancel_transaction_action_sheet_secondary_button))
                // Inside run, this is the button layout, so this@apply is needed to hand the sheet
                // itself to the handler for dismissal.
                setPrimaryButtonOnClickListener { onPrimaryButtonClicked(this@apply, primaryButtonClickListener, context, it) }
                setSecondaryButtonOnClickListener { onSecondaryButtonClicked(context, this@apply, it) }
            }
        }
    }

    private fun onPrimaryButtonClicked(
        actionSheet: IdsActionSheet,
        primaryButtonClickListener: () -> Unit,
        context: Context,
        it: View?,
    ) {
        // The sheet closes before the caller's callback runs, and tracking comes last, after the
        // callback has returned.
        actionSheet.dismiss()
        primaryButtonClickListener()
        trackYesButton(context)
    }

    private fun onSecondaryButtonClicked(
        context: Context,
        actionSheet: IdsActionSheet,
        it: View?,
    ) {
        // The order is the reverse of the primary handler: the click is tracked first, then the
        // sheet is dismissed.
        trackNoButton(context)
        actionSheet.dismiss()
    }

    private fun trackYesButton(context: Context) {
        context.trackButtonClick(
            buttonTag = R.string.opfp_cash_in_cancel_transaction_action_sheet_yes_button_tag,
            containerTag = R.string.opfp_cash_in_cancel_transaction_action_sheet_tag,
        )
    }

    private fun trackNoButton(context: Context) {
        context.trackButtonClick(
            buttonTag = R.string.opfp_cash_in_cancel_transaction_action_sheet_no_button_tag,
            containerTag = R.string.opfp_cash_in_cancel_transaction_action_sheet_tag,
        )
    }
}
