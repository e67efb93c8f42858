/*
 * A bottom sheet that shows a retail name taken from its arguments and passes a cancel tap on to a
 * listener. onCreate sets the layout and reads the argument before any view exists. onViewCreated
 * then binds the views and fills them, so setupViews can rely on retailName having been read
 * already.
 */
package com.daldadex.iti.features.payment.presentation.qrcode

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment

import com.daldadex.iti.features.payment.R

class AutomationQrCodeDialog : BaseBottomSheetDialogFragment() {

    private var listener: AutomationQrCodeListener? = null

    private lateinit var retailNameView: TextView
    private lateinit var cancelButton: Button

    private var retailName: String? = null

    interface AutomationQrCodeListener {
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.view_payment_camera_retail)
        readArguments()
        // Back presses and taps outside the sheet do not dismiss it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupViews()
    }

    private fun bindViews(view: View) {
        retailNameView = view.findViewById(R.id.tvRetailName)
        cancelButton = view.findViewById(R.id.btCancelPayment)
    }

    private fun setupViews() {
        retailNameView.text = getString(R.string.label_retail_automation, retailName)
        // With no listener set, the tap has no effect and the sheet stays open.
        cancelButton.setOnClickListener { listener?.onCancel() }
    }

    private fun readArguments() {
        // Stays null when the fragment has no arguments or they lack this entry.
        retailName = arguments?.getString("keyRetailName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
