/*
 * Bottom sheet where the user picks a PaymentReasonType from a radio group and the choice is
 * reported to the hosting activity. The caller seeds the selection with setSelectedReasonType
 * before the sheet starts; across recreation it is kept as an ordinal in the saved state. In
 * onStart the views are taken from the dialog and the matching radio is checked. Continue
 * dismisses and passes the current choice to the activity's ChangePaymentReasonListener, while
 * close only dismisses.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.reason.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class ChangePaymentReasonDialog : BaseBottomSheetDialogFragment() {

    /**
     * Taken from the activity in onStart rather than injected.
     */
    private lateinit var listener: ChangePaymentReasonListener
    private lateinit var optionReason: RadioGroup
    private lateinit var btDialogContinue: Button
    private lateinit var btiDialogMsgClose: ButtonIcon
    /**
     * Must be set before onStart, either by setSelectedReasonType or from saved state, because
     * expandBottomSheet reads its ordinal.
     */
    private lateinit var paymentReasonTypeSelected: PaymentReasonType
    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_change_payment_reason)
        // The stored int is an ordinal; fromIndex maps 0, 1 and 2 back in the same order as the
        // enum.
        savedInstanceState?.takeIf { it.containsKey("paymentReasonTypeSelected") }?.let {
            paymentReasonTypeSelected = PaymentReasonType.fromIndex(it.getInt("paymentReasonTypeSelected"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skips saving when nothing was selected, since reading an uninitialised lateinit throws.
        if (::paymentReasonTypeSelected.isInitialized) {
            outState.putInt("paymentReasonTypeSelected", paymentReasonTypeSelected.ordinal)
        }
    }

    override fun onDialogDismissed() {}

    override fun onStart() {
        super.onStart()

        // Runs on every start; if the activity does not implement the interface, the failed cast
        // leads to the IllegalArgumentException.
        listener = requireActivity() as? ChangePaymentReasonListener?
            ?: throw IllegalArgumentException(
                "Your Activity must implement ChangePaymentReasonListener"
            )

        // Must come before setListeners, because it assigns the view fields that setListeners
        // uses.
        expandBottomSheet()
        setListeners()
        announceTitle()
    }

    private fun announceTitle() {
        tvTitle.setupAccessibility(true)
    }

    private fun expandBottomSheet() {
        dialog?.run {
            btiDialogMsgClose = findViewById<View>(R.id.btiDialogMsgClose) as ButtonIcon
            optionReason = findViewById<View>(R.id.optionsReason) as RadioGroup
            btDialogContinue = findViewById<View>(R.id.btDialogContinue) as Button
            tvTitle = findViewById<View>(R.id.tvCPRTitle) as TextView
        }
        // Assumes child order equals enum order; ROUANET_DONATION (ordinal 1) checks the second
        // child. The change listener is not attached yet, so this check fires no callback.
        optionReason.getChildAt(paymentReasonTypeSelected.ordinal)?.let {
            (it as? RadioButton)?.isChecked = true
        }
    }

    private fun setListeners() {
        // Maps the checked radio's child index through fromIndex; any index other than 0 or 1
        // becomes ROUANET_SPONSORSHIP.
        optionReason.setOnCheckedChangeListener { group, checkedId ->
            paymentReasonTypeSelected = PaymentReasonType
                .fromIndex(group.indexOfChild(dialog?.let { it.findViewById<View>(checkedId) as RadioButton }))
        }

        btDialogContinue.setOnClickListener {
            // Reports the last checked option, or the seeded value if the user changed nothing.
            dialog?.dismiss()
            listener.onReasonSelected(paymentReasonTypeSelected)
        }

        btiDialogMsgClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Must be called before the dialog starts.
     */
    fun setSelectedReasonType(paymentReasonType: PaymentReasonType) {
        paymentReasonTypeSelected = paymentReasonType
    }
}
