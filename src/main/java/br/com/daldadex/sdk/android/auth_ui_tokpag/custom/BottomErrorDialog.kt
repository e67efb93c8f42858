/*
 * Builds an error bottom sheet from its arguments bundle. onCreate names the layout, and
 * onViewCreated fills the title, subtitle and optional button text from the KEY_ entries. The
 * button and the header's close button are wired to an ErrorDialogListener. The listener is a
 * plain field and is not kept in any bundle, so a recreated instance has none until setListener is
 * called again.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.AccessibilityUtils

/** A bottom sheet with an error's title, message and one button; its header closes it. */
class BottomErrorDialog : BaseBottomSheetDialogFragment(), HeaderListener {

    /**
     * The host's answer to the sheet's button and to its header's close button.
     */
    interface ErrorDialogListener {
        fun onErrorDialogButtonClick()
        fun onCloseButtonClick()
    }

    /**
     * While this is null, clicks on the button or on close do nothing.
     */
    private var listener: ErrorDialogListener? = null

    fun setListener(listener: ErrorDialogListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because the base inflates layoutRes, which stays 0
        // until it is set here.
        initDialog(R.layout.itausdkauth_dialog_bottom_error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.tv_dialog_error_title)
        val subtitle = view.findViewById<TextView>(R.id.tv_dialog_error_subtitle_one)
        val button = view.findViewById<Button>(R.id.btn_error_dialog)
        arguments?.let { args ->
            title.text = args.getString(KEY_TITLE)
            subtitle.text = args.getString(KEY_SUBTITLE)
            // Without KEY_BUTTON, the button keeps the text from its layout.
            args.getString(KEY_BUTTON)?.let { button.text = it }
        }
        AccessibilityUtils.setViewAsHeading(title)
        button.setOnClickListener { listener?.onErrorDialogButtonClick() }
        // The header routes its back and close clicks to this sheet's HeaderListener methods.
        view.findViewById<HeaderView>(R.id.header).updateHeader(this)
    }

    /**
     * The header's back button does nothing here; only close reaches the listener.
     */
    override fun onLeftButtonPressed() {
    }

    override fun onRightButtonPressed() {
        listener?.onCloseButtonClick()
    }

    /**
     * The keys of the arguments bundle read in onViewCreated.
     */
    companion object {
        const val KEY_TITLE = "keyDialogErrorTitle"
        const val KEY_SUBTITLE = "keyDialogErrorSubtitle"
        const val KEY_BUTTON = "keyDialogErrorButton"
    }
}
