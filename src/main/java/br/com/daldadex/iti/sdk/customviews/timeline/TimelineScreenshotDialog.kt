/*
 * A DialogFragment whose AlertDialog offers to share or to close. Share calls the listener given
 * to setListener, and close only dismisses. The listener is a plain field, so it does not survive
 * the fragment being recreated and must be set again.
 */
package br.com.daldadex.iti.sdk.customviews.timeline

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.sdk.customviews.R

/** Offered after a screenshot of a receipt: share the receipt instead. */
class TimelineScreenshotDialog : DialogFragment() {

    interface TimelineScreenshotDialogListener {
        fun onShareRequested()
    }

    /**
     * When null, tapping share only dismisses the dialog.
     */
    private var listener: TimelineScreenshotDialogListener? = null

    fun setListener(listener: TimelineScreenshotDialogListener) {
        this.listener = listener
    }

    /**
     * AlertDialog buttons dismiss the dialog themselves, so share runs the listener and then
     * closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.timeline_screenshot_dialog_message)
            .setPositiveButton(R.string.timeline_screenshot_dialog_share) { _, _ -> listener?.onShareRequested() }
            .setNegativeButton(R.string.timeline_screenshot_dialog_close, null)
            .create()
}
