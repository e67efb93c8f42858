/*
 * Shows a bottom sheet asking the user to confirm cancelling a scheduled barcode payment. The
 * layout id is set in onCreate, the buttons are looked up lazily from the fragment view and wired
 * in onViewCreated, and the title's accessibility is set each time the dialog resumes. Continue
 * reports to the listener given through setListener, while back and close only dismiss. Tearing
 * down the view clears the view cache through onDialogDismissed.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.it.R
import com.daldadex.iti.core.extensions.debounceClick
import com.daldadex.iti.core.extensions.enableAccessibility
import com.daldadex.iti.core.extensions.setAccessibilityContent

class TimelineCancelBarcodeScheduleDialog : BaseBottomSheetDialogFragment() {

    /**
     * Stays null until setListener is called; with no listener, a continue tap has no effect.
     */
    private var listener: BarcodeCancelScheduleListener? = null

    companion object {
        /**
         * The companion helpers take the dialog explicitly and ignore the clicked view.
         */
        private fun dismissOnContinue(
            dialog: TimelineCancelBarcodeScheduleDialog,
            view: View
        ){
            dialog.dismiss()
        }
        private fun dismissOnClose(
            dialog: TimelineCancelBarcodeScheduleDialog,
            view: View
        ){
            dialog.dismiss()
        }
        /**
         * Confirming calls only the listener and does not dismiss the dialog here.
         */
        private fun notifyListener(
            view: View,
            dialog: TimelineCancelBarcodeScheduleDialog
        ) {
            dialog.listener?.onConfirm()
        }
    }
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Each lookup runs once on first read and keeps its result, including null. The first read
     * must therefore happen after the view exists, as it does in onViewCreated.
     */
    private val titleViewLazy: Lazy<TextView?> = lazy {
        view?.findViewById(R.id.tvCancelScheduleTitle)
    }

    private val continueButtonLazy: Lazy<Button?> = lazy {
        view?.findViewById(R.id.btnContinueCancelScheduleDialog)
    }

    private val backButtonLazy: Lazy<Button?> = lazy {
        view?.findViewById(R.id.btnBackScheduledDialog)
    }

    private val closeButtonLazy: Lazy<ButtonIcon?> = lazy {
        view?.findViewById(R.id.icCloseDialog)
    }

    private val titleView: TextView? by titleViewLazy

    private val continueButton: Button? by continueButtonLazy

    private val backButton: Button? by backButtonLazy

    private val closeButton: ButtonIcon? by closeButtonLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_cancel_schedule_barcode)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title's accessibility settings are reapplied each time
        // the dialog returns to the foreground.
        titleView?.enableAccessibility()
        titleView?.setAccessibilityContent(isImportantForAccessibility = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueButton?.debounceClick { notifyListener(it, this) }
        backButton?.setOnClickListener { dismissOnContinue(this,it) }
        closeButton?.setOnClickListener { dismissOnClose(this,it) }
    }

    fun setListener(listener: BarcodeCancelScheduleListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDialogDismissed()
    }

    // Drops the cached view references.
    override fun onDialogDismissed() {
        viewCache.clear()
    }

    interface BarcodeCancelScheduleListener {
        fun onConfirm()
    }
}
