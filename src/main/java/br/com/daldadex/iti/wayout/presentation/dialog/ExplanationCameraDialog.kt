/*
 * Shows a cancelable bottom sheet with a title, a subtitle and one confirm button whose texts come
 * from an ExplanationDialog value, and reports the button press to an ExplanationDialogListener.
 * setExplanationDialog and setListener have to be called before onStart, where the texts are bound
 * and the click handler is installed. By then, onViewCreated must have filled the lateinit views.
 * Binding is redone on every onStart, so a value set later shows up after the next restart.
 */
package br.com.daldadex.iti.wayout.presentation.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTitleAccessibility
import br.com.daldadex.iti.wayout.R
import br.com.daldadex.iti.wayout.presentation.vo.ExplanationDialog
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment

class ExplanationCameraDialog : BaseBottomSheetDialogFragment() {

    /**
     * Stays null until setListener is called, and the confirm press then does nothing.
     */
    private var listener: ExplanationDialogListener? = null
    private var explanationDialog: ExplanationDialog? = null

    private lateinit var tvExplanationTitle: TextView
    private lateinit var tvExplanationSubTitle: TextView
    private lateinit var confirmButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.wt_dialog_explanation_camera)
        setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
    }

    override fun onStart() {
        super.onStart()
        bindDialog()
        setConfirmClickListener()
        setupTitleAccessibility()
    }

    fun setListener(explanationDialogListener: ExplanationDialogListener) {
        listener = explanationDialogListener
    }

    fun setExplanationDialog(explanationDialog: ExplanationDialog) {
        this.explanationDialog = explanationDialog
    }

    private fun bindDialog() {

        explanationDialog?.apply {

            tvExplanationTitle.text = getString(title)
            // The title gets setTitleAccessibility here and then setAccessibility later in
            // onStart, in that order.
            tvExplanationTitle.setTitleAccessibility()
            tvExplanationSubTitle.text = getString(subtitle)
            confirmButton.text = getString(explanationConfirm)
            // Only a true flag switches the button to the pink background, and the flag must be
            // non-null here.
            if (useDesignSystemTheme!!) {
                confirmButton.setBackgroundResource(R.drawable.wt_selector_button_background_pink)
            }
        }
    }

    /**
     * método para associar as views statics ao contexto.
     */
    private fun findViews(view: View) {
        // The lookups run only while the fragment's dialog exists, so the lateinit views stay
        // unset if it is null.
        dialog?.apply {
            tvExplanationTitle = view.findViewById(R.id.tvExplanationTitle)
            tvExplanationSubTitle = view.findViewById(R.id.tvExplanationSubTitle)
            confirmButton = view.findViewById(R.id.btnConfirm)
        }
    }

    private fun setConfirmClickListener() {
        // The handler only forwards to the listener and does not dismiss the sheet itself.
        confirmButton.setOnClickListener { listener?.onConfirm() }
    }

    private fun setupTitleAccessibility() {
        explanationDialog?.run {
            tvExplanationTitle.setAccessibility()
        }
    }

    interface ExplanationDialogListener {

        fun onConfirm()
    }
}
