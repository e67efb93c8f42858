/*
 * Shows a bottom sheet with one message and a confirm button. Both are read from arguments in
 * onCreate: the message defaults to empty and the label to the got_it string. The confirm button
 * and the hide icon both dismiss, and dismissals are reported through onDismiss to an optional
 * listener. After binding, accessibility focus moves to the message text.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus

internal class InformationDialog : BaseBottomSheetDialogFragment() {

    /**
     * Not saved with the fragment, so after recreation dismissals go unreported.
     */
    private var listener: InformationDialogListener? = null

    private var message: String = ""
    private var buttonText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayoutResId(R.layout.dialog_information)

        message = arguments?.getString("MessageKey").orEmpty()
        buttonText = arguments?.getString("MessageButton") ?: getString(R.string.got_it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.dialogInformationText).text = message
        requireView().findViewById<Button>(R.id.dialogInformationConfirm).apply {
            text = buttonText
            setOnClickListener(::onConfirmClick)
        }
        requireView().findViewById<ButtonIcon>(R.id.dialogInformationHide).apply {
            setOnClickListener(::onHideClick)
        }

        // Called after the text is set, so the focused view announces the actual message.
        setupMessageAccessibility()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    private fun onHideClick(view: View) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached by the confirm and hide paths and by any other dismissal of the dialog, after
        // the base class has run its handling.
        listener?.onDismissed()
    }

    override fun onDialogDismissed() {

    }

    private fun setupMessageAccessibility() {
        requireView().findViewById<View>(R.id.dialogInformationText).requestAccessibilityFocus()
    }

    // region Listener
    fun setListener(listener: InformationDialogListener) {
        this.listener = listener
    }

    interface InformationDialogListener {
        fun onDismissed()
    }
    // endregion

    companion object
}
