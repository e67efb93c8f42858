/*
 * Shows a cancelable bottom sheet whose title, subtitle and two button labels come from an
 * ExitDialog value, and forwards the user's choice to an ExitDialogListener. Callers pass both in
 * through setExitDialog and setListener before onStart, because onStart is where the text is bound
 * and the click handlers are installed. The lifecycle order matters: onCreate sets the layout,
 * onViewCreated looks up the views, and onStart reads them, so the lateinit fields are filled
 * before use. Since onStart runs again whenever the sheet restarts, binding and listeners are
 * reapplied then, picking up a newer ExitDialog or listener.
 */
package br.com.daldadex.iti.wayout.presentation.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.wayout.R
import br.com.daldadex.iti.wayout.presentation.vo.ExitDialog
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.elrerix.ititextviewicon.ItiTextViewIcon

class ExitCameraDialog : BaseBottomSheetDialogFragment() {

    /**
     * Stays null until setListener is called, and each click handler then does nothing.
     */
    private var listener: ExitDialogListener? = null
    private var exitDialog: ExitDialog? = null

    private lateinit var tvExitTitle: TextView
    private lateinit var tvExitSubTitle: TextView
    private lateinit var exitButton: Button
    private lateinit var dismissButton: Button
    private lateinit var closeButton: ItiTextViewIcon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.wt_dialog_exit_camera)
        setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
    }

    override fun onStart() {
        super.onStart()
        bindDialog()
        setupTitleAccessibility()
        setupCloseAccessibility()
        setExitClickListener()
        setCloseClickListeners()
    }

    fun setListener(exitDialogListener: ExitDialogListener) {
        this.listener = exitDialogListener
    }

    fun setExitDialog(exitDialog: ExitDialog) {
        this.exitDialog = exitDialog
    }

    private fun bindDialog() {
        exitDialog?.apply {
            // The pink background is applied only when the flag is true, and the flag must be
            // non-null at this point.
            if (useDesignSystemTheme!!) {
                exitButton.setBackgroundResource(R.drawable.wt_selector_button_background_pink)
            }
            tvExitTitle.text = getString(title)
            tvExitSubTitle.text = getString(subtitle)
            exitButton.text = getString(exitConfirm)
            dismissButton.text = getString(exitCancel)
        }
    }

    /**
     * método para associar as views statics ao contexto.
     */
    private fun findViews(view: View) {
        // The views are assigned only while the fragment's dialog exists; otherwise the lateinit
        // fields stay unset when onStart reads them.
        dialog?.apply {
            tvExitTitle = view.findViewById(R.id.tvExitTitle)
            tvExitSubTitle = view.findViewById(R.id.tvExitSubTitle)
            exitButton = view.findViewById(R.id.btnExitDialog)
            dismissButton = view.findViewById(R.id.btnBackDialog)
            closeButton = view.findViewById(R.id.tvIconClose)
        }
    }

    private fun setCloseClickListeners() {
        // The back button and the close icon both report onDismiss, so the listener cannot tell
        // them apart.
        dismissButton.setOnClickListener {
            listener?.onDismiss()
        }
        closeButton.setOnClickListener {
            listener?.onDismiss()
        }
    }

    private fun setExitClickListener() {
        exitButton.setOnClickListener {
            listener?.onExitConfirmed()
        }
    }

    private fun setupTitleAccessibility() {

        // Runs only when an ExitDialog was set, the same condition bindDialog uses.
        exitDialog?.run {
            tvExitTitle.setAccessibility()
        }
    }

    private fun setupCloseAccessibility() {

        closeButton.setAccessibility(getString(R.string.wt_close_button_dialog_accessibility))
    }

    interface ExitDialogListener {
        fun onDismiss()
        fun onExitConfirmed()
    }
}
