/*
 * Builds and shows AlertDialogs on the given activity that can't be dismissed by back or an
 * outside touch. Their close buttons finish that activity, and only the network dialog offers a
 * retry.
 */
package br.com.daldadex.iti.feature.ui.error.globals

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import br.com.daldadex.iti.loanAftersales.R

/** The after-sales error dialogs: no connection (with a retry) and a generic failure. */
object GlobalErrors {

    /**
     * Retry only invokes onRetry and lets the dialog close, so the caller must repeat its own
     * request.
     */
    fun showNetworkError(activity: Activity, onRetry: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.after_sales_network_error_title)
            .setMessage(R.string.after_sales_network_error_message)
            .setPositiveButton(R.string.after_sales_try_again) { _, _ -> onRetry() }
            .setNegativeButton(R.string.after_sales_close) { _, _ -> activity.finish() }
            .setCancelable(false)
            .show()
    }

    /**
     * With no retry and no cancel, the only way out is the button that finishes the activity.
     */
    fun showGenericError(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.after_sales_generic_error_title)
            .setMessage(R.string.after_sales_generic_error_message)
            .setPositiveButton(R.string.after_sales_close) { _, _ -> activity.finish() }
            .setCancelable(false)
            .show()
    }
}
