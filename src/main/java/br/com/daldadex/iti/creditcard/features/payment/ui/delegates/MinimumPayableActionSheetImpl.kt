/*
 * Builds, shows and returns an action sheet saying the payment is below the minimum payable,
 * reusing the automatic debit layout binding and that sheet's button texts. The section text is
 * formatted with response.minimumLimitedPayableBalanceFormat. Unlike the automatic debit sheet,
 * sectionText keeps the margins from the inflated layout. Button and dismiss handling match that
 * sheet: the primary button dismisses and the dismiss listener goes back, while the secondary
 * button clears the listener and then goes back itself.
 */
package br.com.daldadex.iti.creditcard.features.payment.ui.delegates

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.ActionSheetPaymentAutomaticDebitBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import com.daldadex.ids.components.IdsActionSheet

class MinimumPayableActionSheetImpl : ActionSheetBlockersFactory {
    override fun createActionSheet(
        activity: Activity,
        response: PaymentInfoResponse
    ): IdsActionSheet {
        val actionSheetPaymentAutomaticDebitBinding =
            ActionSheetPaymentAutomaticDebitBinding.inflate(activity.layoutInflater)

        // The formatted minimum balance is passed as the format argument of the section string
        // resource, so it only appears if that resource has a placeholder for it.
        actionSheetPaymentAutomaticDebitBinding.sectionText.text =
            activity.getString(R.string.dialog_payment_less_than_minimum_payable_section, response.minimumLimitedPayableBalanceFormat)

        actionSheetPaymentAutomaticDebitBinding.bodyText.text =
            activity.getString(R.string.dialog_payment_less_than_minimum_payable_body)

        val automaticDebitActionSheet = IdsActionSheet(
            activity,
            actionSheetPaymentAutomaticDebitBinding.root
        )

        automaticDebitActionSheet.setTitle(activity.getString(R.string.dialog_payment_less_than_minimum_payable_title))
        automaticDebitActionSheet.setHasFixedButtonLayout(true)
        automaticDebitActionSheet.setShowCloseButton(false)
        // Safe calls on getFixedButtonLayout skip the styling, texts and listeners without error
        // if it returns null.
        automaticDebitActionSheet.getFixedButtonLayout()?.setIdsStyle(
            R.style.Ids_FixedButtonLayout_Piled_Default_Empty
        )

        automaticDebitActionSheet.getFixedButtonLayout()?.setPrimaryText(
            activity.getString(R.string.dialog_payment_debit_primary_button)
        )
        automaticDebitActionSheet.getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
            dismissSheet(automaticDebitActionSheet, it)
        }

        automaticDebitActionSheet.getFixedButtonLayout()?.setSecondaryText(
            activity.getString(R.string.dialog_payment_debit_secondary_button)
        )
        automaticDebitActionSheet.getFixedButtonLayout()?.setSecondaryButtonOnClickListener {
            dismissSheetAndGoBack(automaticDebitActionSheet, activity, it)
        }
        // Any dismissal while this listener is still set, including the primary button's, leads to
        // onBackPressed.
        automaticDebitActionSheet.setOnDismissListener {
            goBackOnDismiss(activity, it)
        }

        automaticDebitActionSheet.show()

        return automaticDebitActionSheet
    }

    private fun dismissSheet(automaticDebitActionSheet: IdsActionSheet, view: View) {
        automaticDebitActionSheet.dismiss()
    }

    private fun dismissSheetAndGoBack(
        automaticDebitActionSheet: IdsActionSheet,
        activity: Activity,
        view: View
    ) {
        // Removing the listener before dismiss keeps onBackPressed from running twice on the
        // secondary path.
        automaticDebitActionSheet.setOnDismissListener(null)
        automaticDebitActionSheet.dismiss()
        activity.onBackPressed()
    }

    private fun goBackOnDismiss(activity: Activity, view: DialogInterface) {
        activity.onBackPressed()
    }
}
