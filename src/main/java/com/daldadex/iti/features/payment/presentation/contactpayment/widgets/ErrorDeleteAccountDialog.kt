/*
 * Shows a bottom-sheet error dialog with a close icon and a retry button. Callers open it through
 * show, which stores the retry callback and then shows the dialog at once. The layout id is set in
 * onCreate. In onViewCreated the views are looked up first and the listeners wired after. Both
 * buttons dismiss the dialog, and only retry then runs the stored callback. When accessibility is
 * enabled, focus moves to the close icon after it is laid out.
 */
package com.daldadex.iti.features.payment.presentation.contactpayment.widgets

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.extensions.getDrawableCompat
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setAccessibilityProperties
import com.daldadex.iti.features.payment.R

class ErrorDeleteAccountDialog : BaseBottomSheetDialogFragment() {
    private lateinit var icClose: ButtonIcon
    private lateinit var btnRetry: Button
    private lateinit var titleView: TextView

    /**
     * Defaults to a no-op, so without a callback from show the retry button only dismisses.
     */
    private var onRetry: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_error_delete_account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = getDrawableCompat(R.drawable.background_dialog_rounded_8)

        // bindViews must run before setupClickListeners, which reads the lateinit views; in the
        // other order accessing them would throw UninitializedPropertyAccessException.
        bindViews(view)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        icClose.contentDescription = getString(R.string.close)
        icClose.setOnClickListener { onCloseClicked() }
        btnRetry.setOnClickListener { onRetryClicked() }
    }

    private fun bindViews(view: View) {
        icClose = view.findViewById(R.id.tv_close_dialog_error)
        btnRetry = view.findViewById(R.id.btn_retry)
        titleView = view.findViewById(R.id.title)
        titleView.setAccessibilityProperties(true)

        // Move accessibility focus to the close icon once it is laid out
        if (requireContext().isAccessibilityEnabled()) {
            icClose.post { focusCloseIcon() }
        }
    }

    private fun focusCloseIcon() {
        icClose.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun onCloseClicked() {
        dialog?.dismiss()
    }

    private fun onRetryClicked() {
        // The dialog is dismissed before the callback runs, so the retry work starts with the
        // sheet already closing.
        dialog?.dismiss()
        onRetry()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun show(supportFragmentManager: FragmentManager, onRetry: () -> Unit) {
        this.onRetry = onRetry
        // showNow commits the fragment transaction synchronously, using the class's simple name as
        // the fragment tag.
        showNow(supportFragmentManager, ErrorDeleteAccountDialog::class.simpleName)
    }
}
