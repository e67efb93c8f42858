/*
 * Shows a cancelable bottom sheet that asks whether to leave a flow. It fills its texts from an
 * ExitFlowDialogVO and passes button taps to an ExitDialogListener. Views are looked up in
 * onViewCreated and used from onStart on, so binding must happen first. onStart reads viewModel
 * once to fill the texts, so setViewModel must be called before the sheet starts. The click
 * handlers read listener only at tap time, so setListener can come later.
 */
package br.com.daldadex.iti.feature.temp.views.exitdialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import br.com.daldadex.iti.feature.temp.views.errordialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLabel
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.ititextviewicon.ItiTextViewIcon

class ExitFlowDialog : BaseBottomSheetDialogFragment() {

    /**
     * Null until setViewModel is called. While it is null, onStart leaves the layout's own texts
     * and skips the title accessibility call.
     */
    private var viewModel: ExitFlowDialogVO? = null
    private lateinit var tvExitTitle: TextView
    private lateinit var tvExitSubTitle: TextView
    private lateinit var exitButton: Button
    private lateinit var dismissButton: Button
    private lateinit var closeButton: ItiTextViewIcon

    /**
     * Read on every tap, so it may be set after onStart. If no listener is set, taps do nothing.
     */
    private var listener: ExitDialogListener? = null

    fun setListener(exitDialogListener: ExitDialogListener) {
        listener = exitDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.ob_dialog_exit_flow)
        // Back press or an outside touch can close the sheet, and that path never reaches the
        // listener.
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    /**
     * Runs on every start, so texts, accessibility labels and click handlers are applied again
     * each time the sheet comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        expandBottomSheet()
        applyAccessibility()
        setupCloseAccessibility()
        setupExitButton()
        setupClickListeners()
    }

    fun setViewModel(exitDialog: ExitFlowDialogVO) {
        viewModel = exitDialog
    }

    /**
     * Only copies the four string resources into the views and gives the exit button the pink
     * background selector. Nothing changes when viewModel is null.
     */
    private fun expandBottomSheet() {
        viewModel?.let { viewModel ->
            tvExitTitle.text = getString(viewModel.title)
            tvExitSubTitle.text = getString(viewModel.subtitle)
            exitButton.setBackgroundResource(R.drawable.wt_selector_button_background_pink)
            exitButton.text = getString(viewModel.exitConfirm)
            dismissButton.text = getString(viewModel.exitCancel)
        }
    }

    private fun bindViews(view: View) {
        // Views are looked up only while dialog is non-null. The onStart steps read these lateinit
        // fields, so they depend on this block having run.
        dialog?.let {
            tvExitTitle = view.findViewById(R.id.ob_tvExitTitleDialog)
            tvExitSubTitle = view.findViewById(R.id.ob_tvExitSubTitleDialog)
            exitButton = view.findViewById(R.id.ob_btnExitDialog)
            dismissButton = view.findViewById(R.id.ob_btnBackDialog)
            closeButton = view.findViewById(R.id.ob_tvIconCloseDialog)
        }
    }

    private fun setupClickListeners() {
        // The back button and the close icon both lead to onDismiss, so the listener cannot tell
        // them apart.
        InstrumentationCallbacks.setOnClickListenerCalled(dismissButton) {
            listener?.onDismiss()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(closeButton) {
            listener?.onDismiss()
        }
    }

    private fun setupExitButton() {
        // Neither this handler nor the dismiss handlers close the sheet themselves; closing is
        // left to the listener.
        InstrumentationCallbacks.setOnClickListenerCalled(exitButton) {
            listener?.onExit()
        }
    }

    private fun applyAccessibility() {
        // The title's accessibility call depends only on a view model being set, not on its
        // values.
        viewModel?.let {
            tvExitTitle.setAccessibilityLabel()
        }
    }

    private fun setupCloseAccessibility() {
        closeButton.setAccessibilityLabel(getString(R.string.wt_close_button_dialog_accessibility))
    }

    /**
     * Each field holds a string resource id, and the defaults are the onboarding exit texts, so
     * ExitFlowDialogVO() fills in that wording.
     */
    data class ExitFlowDialogVO(
        @StringRes val title: Int = R.string.ob_exit_onboarding_title,
        @StringRes val subtitle: Int = R.string.ob_exit_onboarding_subtitle,
        @StringRes val exitConfirm: Int = R.string.ob_exit_onboarding_confirm,
        @StringRes val exitCancel: Int = R.string.ob_exit_onboarding_cancel,
    )

    interface ExitDialogListener {
        fun onDismiss()
        fun onExit()
    }
}
