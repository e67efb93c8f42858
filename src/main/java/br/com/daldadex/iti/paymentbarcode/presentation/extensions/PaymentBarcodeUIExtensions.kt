package br.com.daldadex.iti.paymentbarcode.presentation.extensions

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setUserInteractionEnabled

/**
 * Creates a Progress Dialog instance ready to be used within the Activity called.
 *
 * @return A progress Dialog using the DefaultDialog style
 */
fun Activity.getLoadingState(): ProgressDialog {
    val progressDialog = ProgressDialog(this, R.style.DefaultDialog)

    progressDialog.isIndeterminate = true
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

    val showListener = DialogInterface.OnShowListener {
        // Blocks input to the activity while the spinner is visible.
        this.setUserInteractionEnabled(false)
    }

    // Input comes back only through cancel(); dismiss() does not fire this listener.
    val cancelListener = DialogInterface.OnCancelListener {
        this.setUserInteractionEnabled(true)
    }

    progressDialog.setOnShowListener(showListener)
    progressDialog.setOnCancelListener(cancelListener)

    // Neither back nor outside touches close the dialog, so cancel must come from code.
    progressDialog.setCancelable(false)
    progressDialog.setCanceledOnTouchOutside(false)

    progressDialog.adjustDialogPosition()

    return progressDialog
}

/**
 * Adjusts the progress Dialog horizontal position
 */
fun ProgressDialog.adjustDialogPosition() {
    // Shifts the window 12 dp horizontally; nothing happens when there is no window.
    window?.attributes?.x = dpToPx(12)
}
