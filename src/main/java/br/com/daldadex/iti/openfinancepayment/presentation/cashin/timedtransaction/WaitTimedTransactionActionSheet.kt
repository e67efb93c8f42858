/*
 * Builds a closable action sheet with one primary footer button. A click on that button records a
 * click event and then runs the caller's callback.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.timedtransaction

import android.content.Context
import android.view.View

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.utils.extensions.trackButtonClick

import com.daldadex.ids.components.IdsActionSheet

object WaitTimedTransactionActionSheet {

    fun createActionSheet(context: Context, primaryButtonClickListener: () -> Unit): IdsActionSheet {
        return IdsActionSheet(context, R.layout.opfp_wait_for_authorization_action_sheet_layout).apply {
            setShowCloseButton(true)
            setFooterVisible(true)
            setFooterStyle(IdsActionSheet.FooterStyle.Primary)
            // When no fixed button layout is returned, the sheet has no button text or listener,
            // but it is still returned.
            getFixedButtonLayout()?.run {
                setPrimaryText(context.getString(R.string.opfp_wait_authorization_action_sheet_button))
                setPrimaryButtonOnClickListener { onPrimaryButtonClicked(context, primaryButtonClickListener, it) }
            }
        }
    }

    /**
     * This handler never calls dismiss, so clicking the button does not itself close the sheet.
     */
    private fun onPrimaryButtonClicked(
        context: Context,
        primaryButtonClickListener: () -> Unit,
        it: View?,
    ) {
        // Tracking runs before the callback, so the event is recorded even if the callback changes
        // the screen.
        trackWaitEvaluation(context)
        primaryButtonClickListener()
    }

    private fun trackWaitEvaluation(context: Context) {
        context.trackButtonClick(
            buttonTag = R.string.opfp_cash_in_wait_evaluation_action_sheet_button_tag,
            containerTag = R.string.opfp_cash_in_wait_evaluation_action_sheet_tag,
        )
    }
}
