package br.com.daldadex.iti.feature.ui.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet shown after a "no" answer; its dismissal is handed to the activity that shows it. */
class NegativeFeedbackBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? NegativeFeedbackDialogListener)?.onDismiss()
    }
}
