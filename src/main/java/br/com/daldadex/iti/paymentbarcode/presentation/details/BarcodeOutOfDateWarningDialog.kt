/*
 * A bottom sheet that warns the user about an out-of-date barcode and reports which of three
 * controls was tapped to a single registered listener. onCreate sets the layout, onCreateView
 * inflates it through view binding, and onViewCreated wires the buttons. Each click dismisses the
 * sheet before it calls the listener. setListener must be called before a tap for any callback to
 * arrive, because with a null listener a click only dismisses.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.databinding.ViewPaymentBarcodeOutOfDateDialogBinding
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

import com.elrerix.core.extensions.requestAccessibilityFocus

class BarcodeOutOfDateWarningDialog : BaseBottomSheetDialogFragment() {

    private var listener: BarcodeOutOfDateListener? = null
    private var binding: ViewPaymentBarcodeOutOfDateDialogBinding? = null

    interface BarcodeOutOfDateListener {
        fun onConfirm()
        fun onCancel()
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.view_payment_barcode_out_of_date_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewPaymentBarcodeOutOfDateDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm, back and close each call dismiss() before they notify the listener, so the
        // sheet closes even when no listener is set.
        binding?.button?.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        binding?.backButton?.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        binding?.title?.setAccessibilityHeading()
        binding?.closeIcon?.setOnClickListener {
            dismiss()
            listener?.onClose()
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, not just the first, so a screen reader starts at the
        // title each time the sheet comes back to the foreground.
        binding?.title?.requestAccessibilityFocus()
    }

    fun setListener(listener: BarcodeOutOfDateListener) {
        this.listener = listener
    }
}
