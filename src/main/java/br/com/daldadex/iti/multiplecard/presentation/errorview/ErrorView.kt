package br.com.daldadex.iti.multiplecard.presentation.errorview

import android.content.Context
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.analytics.genericErrorState
import br.com.daldadex.iti.multiplecard.analytics.internetErrorState
import br.com.daldadex.iti.multiplecard.presentation.dialog.GenericErrorDialog
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import java.io.IOException

private const val ERROR_DIALOG_TAG = "multiplecard_error"

/**
 * Shows the error a failed call ends with: a connection failure (IOException) gets the connection
 * dialog, any other failure the service dialog. The dialog's button runs onRetry; closing it runs
 * onCancel.
 */
fun FragmentActivity.showErrorType(
    context: Context,
    throwable: Throwable,
    analytics: ItauAnalytics?,
    onCancel: (() -> Unit)? = null,
    onRetry: () -> Unit
) {
    if (throwable is IOException) {
        showConnectionDialog(context, throwable, analytics, positiveOnClick = { onCancel?.invoke() }, negativeOnClick = onRetry)
    } else {
        showServiceDialog(context, throwable, analytics, onCancel, onRetry)
    }
}

/** The same as showErrorType, for the callers that name the retry onTryAgainClicked. */
fun FragmentActivity.showError(
    context: Context,
    throwable: Throwable,
    analytics: ItauAnalytics?,
    onTryAgainClicked: () -> Unit
) = showErrorType(context, throwable, analytics, onRetry = onTryAgainClicked)

/** No connection: the button tries again (negativeOnClick), closing gives up (positiveOnClick). */
fun FragmentActivity.showConnectionDialog(
    context: Context,
    throwable: Throwable,
    analytics: ItauAnalytics?,
    positiveOnClick: () -> Unit,
    negativeOnClick: () -> Unit
) {
    analytics?.track(internetErrorState())
    GenericErrorDialog.Builder()
        .setTitle(context.getString(R.string.multiplecard_connection_error_title))
        .setSubTitle(context.getString(R.string.multiplecard_connection_error_subtitle))
        .setButtonText(context.getString(R.string.multiplecard_error_retry))
        .setButtonAction { dialog ->
            dialog.dismiss()
            negativeOnClick()
        }
        .setHeaderRightAction { dialog ->
            dialog.dismiss()
            positiveOnClick()
        }
        .show(supportFragmentManager, ERROR_DIALOG_TAG)
}

/** The service failed: the button tries again, closing runs onCancel. */
fun FragmentActivity.showServiceDialog(
    context: Context,
    throwable: Throwable,
    analytics: ItauAnalytics?,
    onCancel: (() -> Unit)? = null,
    onRetry: () -> Unit
) {
    analytics?.track(genericErrorState())
    GenericErrorDialog.Builder()
        .setTitle(context.getString(R.string.multiplecard_service_error_title))
        .setSubTitle(context.getString(R.string.multiplecard_service_error_subtitle))
        .setButtonText(context.getString(R.string.multiplecard_error_retry))
        .setButtonAction { dialog ->
            dialog.dismiss()
            onRetry()
        }
        .setHeaderRightAction { dialog ->
            dialog.dismiss()
            onCancel?.invoke()
        }
        .show(supportFragmentManager, ERROR_DIALOG_TAG)
}
