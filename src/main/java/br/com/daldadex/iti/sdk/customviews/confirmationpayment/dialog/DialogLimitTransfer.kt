/*
 * Shows a bottom sheet whose message is built from a payment count read from the fragment
 * arguments in onCreate, and wires its buttons in onViewCreated. The primary button reports
 * confirmation to a listener the host supplies through setCounterListener. The close icon and the
 * alternative button only dismiss the sheet.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getQuantityText

class DialogLimitTransfer : BaseBottomSheetDialogFragment() {
    /**
     * Nullable, so if no listener is set, the primary button does nothing and the sheet stays
     * open.
     */
    private var counterListener: CounterDialogListener? = null
    private var mode: Int = 0
    private var count: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_limit_transfer)
        mode = arguments?.getInt("") ?: 0
        count = arguments?.getInt("") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Runs from onViewCreated, once the view exists; the non-null assertions throw if the layout
     * lacks tvTitleCounter or messageCounterDialog.
     */
    private fun setupViews(){
        view?.findViewById<View>(R.id.tvTitleCounter)!!.setupAccessibility(true)

        view?.findViewById<ButtonIcon>(R.id.btIconClose)?.setOnClickListener {
            dismiss()
        }

        // Passes count with a zero-case string and a plurals resource, and the returned text fills
        // the placeholder of message_dialog_counter below.
        val units: String = getQuantityText(
            count,
            requireActivity(),
            R.string.payment_zero,
            R.plurals.payments
        )
        view?.findViewById<TextView>(R.id.messageCounterDialog)!!.text = getString(R.string.message_dialog_counter,units)
        view?.findViewById<Button>(R.id.btPrincipal)
            ?.setOnClickListener { notifyCounterListener() }
        view?.findViewById<Button>(R.id.btAlternative)?.setOnClickListener { dismiss() }
    }

    /**
     * Must be called before the user taps the primary button, because the listener is read only at
     * tap time.
     */
    fun setCounterListener(listener: CounterDialogListener) {
        counterListener = listener
    }


    override fun onDialogDismissed() {}

    interface CounterDialogListener {
        fun onCounterConfirmed()
    }

    /**
     * Does not dismiss, so the listener decides whether the sheet closes after confirmation.
     */
    private fun notifyCounterListener() {
        counterListener?.onCounterConfirmed()
    }

    companion object
}
