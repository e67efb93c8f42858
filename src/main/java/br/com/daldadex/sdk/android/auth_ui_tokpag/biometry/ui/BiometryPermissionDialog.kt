/*
 * A bottom sheet that takes its title, subtitle and button text from its arguments and runs one
 * listener when the primary button is tapped. The secondary button is hidden, so the primary one
 * is the only button left. The listener is a plain field and not an argument, so it is lost when
 * the fragment is recreated and must be set again.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.sdk.android.auth_ui_tokpag.R
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.BaseBottomSheetDialogFragment
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.gone

/** The bottom sheet that explains why the camera permission is asked; its button runs the listener. */
class BiometryPermissionDialog : BaseBottomSheetDialogFragment() {

    fun interface PermissionDialogListener {
        fun onAction()
    }

    private var listener: PermissionDialogListener? = null

    fun setListener(listener: PermissionDialogListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is given in onCreate, so it is in place before onViewCreated looks up its
        // views.
        initDialog(R.layout.itausdkauth_dialog_notification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_information_title).text = arguments?.getString(KEY_TITLE)
        view.findViewById<TextView>(R.id.tv_information_subtitle).text = arguments?.getString(KEY_SUBTITLE)
        val button = view.findViewById<Button>(R.id.button_primary)
        // Without KEY_BUTTON, the button keeps the text from the layout.
        arguments?.getString(KEY_BUTTON)?.let { button.text = it }
        // With no listener set, a tap does nothing, and the sheet is not dismissed here.
        button.setOnClickListener { listener?.onAction() }
        view.findViewById<View>(R.id.button_secondary).gone()
    }

    companion object {
        const val KEY_TITLE = "keyPermissionTitle"
        const val KEY_SUBTITLE = "keyPermissionSubtitle"
        const val KEY_BUTTON = "keyPermissionButton"
    }
}
