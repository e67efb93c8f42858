package br.com.daldadex.iti.mybusinesschargeback.presentation.errors

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.analytics.chargebackState
import br.com.daldadex.iti.mybusinesschargeback.analytics.trackAction
import br.com.daldadex.iti.mybusinesschargeback.data.model.ErrorVO
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.statusCode
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.findAnalytics

/**
 * Shows [customError] (a generic error when null) for [exception]: its retry button runs
 * [onRetryAction], closing runs [onCloseIconClicked]; the events name the page and the clicks.
 */
fun Fragment.handleError(
    previousEvent: String,
    closeEvent: String? = null,
    retryEvent: String? = null,
    exception: Exception,
    requiresNavBack: Boolean = false,
    customError: ErrorVO? = null,
    onRetryAction: () -> Unit,
    onCloseIconClicked: () -> Unit
): AlertDialog {
    val error = customError ?: ErrorVO(tagPageError = previousEvent)
    val state = chargebackState(previousEvent)
    findAnalytics()?.track(state)
    return AlertDialog.Builder(requireContext())
        .setTitle(error.getTitleRes())
        .setMessage(error.getSubtitleRes())
        .setCancelable(false)
        .setPositiveButton(error.getAction().getNameRes()) { _, _ ->
            retryEvent?.let { findAnalytics()?.track(trackAction(state, it)) }
            onRetryAction()
        }
        .setNegativeButton(R.string.my_business_chargeback_button_close) { _, _ ->
            closeEvent?.let { findAnalytics()?.track(trackAction(state, it)) }
            onCloseIconClicked()
        }
        .show()
}

/** A failure with its [message]: the primary button leaves, the secondary one tries again. */
fun Fragment.showError(
    screenName: String,
    message: String,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit
): AlertDialog {
    findAnalytics()?.track(chargebackState(screenName))
    return AlertDialog.Builder(requireContext())
        .setTitle(R.string.my_business_chargeback_error_generic_error_title)
        .setMessage(message.ifBlank { getString(R.string.my_business_chargeback_error_generic_error_content) })
        .setCancelable(false)
        .setPositiveButton(R.string.my_business_chargeback_button_close) { _, _ -> onPrimaryAction() }
        .setNegativeButton(R.string.my_business_chargeback_button_retry) { _, _ -> onSecondaryAction() }
        .show()
}

/** The HTTP status the failure answered with, 0 when it had none. */
fun sortError(exception: Throwable): Int = exception.statusCode() ?: 0
