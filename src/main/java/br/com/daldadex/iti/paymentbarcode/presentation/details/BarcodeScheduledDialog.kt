/*
 * A bottom sheet that tells the user a barcode payment is already scheduled, shows the date in its
 * title, and forwards edit, cancel and close taps to one listener. Callers set the date and the
 * listener as plain fields. setScheduleDate must run before the view is created, because
 * onViewCreated formats the title only once. Unlike the out-of-date warning, none of these clicks
 * calls dismiss(), so the sheet stays open after a tap unless something else closes it.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.databinding.ViewPaymentBarcodeScheduledDialogBinding
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment

import com.elrerix.core.extensions.requestAccessibilityFocus

class BarcodeScheduledDialog : BaseBottomSheetDialogFragment() {

    private var listener: BarcodeScheduledListener? = null
    private var binding: ViewPaymentBarcodeScheduledDialogBinding? = null
    /**
     * This is read only in onViewCreated, so a date set after the view exists never reaches the
     * title.
     */
    private var scheduleDate: String? = null

    interface BarcodeScheduledListener {
        fun onEdit()
        fun onCancel()
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.view_payment_barcode_scheduled_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewPaymentBarcodeScheduledDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No handler here dismisses the sheet; each only notifies the listener, and a click does
        // nothing while the listener is null.
        binding?.continueButton?.setOnClickListener {
            listener?.onEdit()
        }
        binding?.cancelButton?.setOnClickListener {
            listener?.onCancel()
        }
        binding?.closeIcon?.setOnClickListener {
            listener?.onClose()
        }
        // The date goes straight into the string's format arguments, so a null date reaches the
        // format unchanged rather than being replaced with a fallback.
        binding?.title?.text = getString(R.string.payment_barcode_scheduled_dialog_title, scheduleDate)
    }

    override fun onResume() {
        super.onResume()
        binding?.title?.requestAccessibilityFocus()
    }

    fun setListener(listener: BarcodeScheduledListener) {
        this.listener = listener
    }

    fun setScheduleDate(date: String?) {
        scheduleDate = date
    }
}
