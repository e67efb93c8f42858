/*
 * Builds, shows and returns an action sheet about the automatic debit due day, with a title,
 * section and body text, and two piled buttons. The primary button only dismisses the sheet and
 * leaves the back step to the dismiss listener set here. The secondary button clears that listener
 * before dismissing and then calls onBackPressed itself, so the back step runs once on either
 * path.
 */
package br.com.daldadex.iti.creditcard.features.payment.ui.delegates

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.ActionSheetPaymentAutomaticDebitBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import com.daldadex.ids.components.IdsActionSheet

class AutomaticDebitActionSheetImpl : ActionSheetBlockersFactory {
    override fun createActionSheet(
        activity: Activity,
        response: PaymentInfoResponse
    ): IdsActionSheet {

        val actionSheetPaymentAutomaticDebitBinding =
            ActionSheetPaymentAutomaticDebitBinding.inflate(activity.layoutInflater)

        actionSheetPaymentAutomaticDebitBinding.sectionText.text =
            activity.getString(R.string.dialog_payment_debit_due_day_section)
        actionSheetPaymentAutomaticDebitBinding.bodyText.text =
            activity.getString(R.string.dialog_payment_debit_due_day_body)

        // Replaces the layout params of sectionText with wrap-content size and zero margins,
        // dropping any margins the inflated layout gave it; this happens before the root is handed
        // to the sheet.
        with(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) {
            setMargins(0, 0, 0, 0)
            actionSheetPaymentAutomaticDebitBinding.sectionText.layoutParams = this
        }

        val automaticDebitActionSheet = IdsActionSheet(
            activity,
            actionSheetPaymentAutomaticDebitBinding.root
        )

        automaticDebitActionSheet.setTitle(activity.getString(R.string.dialog_payment_debit_title))
        automaticDebitActionSheet.setHasFixedButtonLayout(true)
        automaticDebitActionSheet.setShowCloseButton(false)
        // Each button call goes through a safe call, so if getFixedButtonLayout returns null the
        // style, texts and click listeners are skipped without error.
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
        // Goes back whenever the sheet is dismissed while this listener is still set, including
        // after the primary button's dismiss.
        automaticDebitActionSheet.setOnDismissListener {
            goBackOnDismiss(activity, it)
        }

        // The sheet is shown before it is returned, so the caller receives a sheet that is already
        // visible.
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
        // Cleared first so that dismiss does not also run goBackOnDismiss, which would call
        // onBackPressed a second time.
        automaticDebitActionSheet.setOnDismissListener(null)
        automaticDebitActionSheet.dismiss()
        activity.onBackPressed()
    }

    private fun goBackOnDismiss(activity: Activity, view: DialogInterface) {
        activity.onBackPressed()
    }

    companion object {}
}
