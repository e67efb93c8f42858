/*
 * Shows one of four error dialogs for a thrown error and keeps count of how many it has shown.
 * showError picks a dialog by checking for a network failure first, then for a fraud error code,
 * and otherwise falls back to the generic dialog; once three have been shown, every call gets the
 * unexpected-error dialog instead. Each private builder fills a GenericErrorDialog with strings
 * and an image and shows it under the tag "tagError". Its buttons dismiss the dialog and then call
 * the caller's callbacks with a fixed error code. The count lives in the instance, so repeated
 * calls on one instance share it.
 */
package br.com.daldadex.iti.prepaid.feat.error

import android.content.Context
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.analytics.fraudHelpChatAction
import br.com.daldadex.iti.prepaid.analytics.fraudRiskErrorState
import br.com.daldadex.iti.prepaid.analytics.genericErrorState
import br.com.daldadex.iti.prepaid.analytics.genericRetryAction
import br.com.daldadex.iti.prepaid.analytics.internetConnectionErrorState
import br.com.daldadex.iti.prepaid.analytics.internetRetryAction
import br.com.daldadex.iti.prepaid.analytics.persistentGenericErrorState
import br.com.daldadex.iti.prepaid.di.PrepaidKoinComponent
import br.com.daldadex.iti.multiplecard.domain.enumerator.EnumErrorCode
import br.com.daldadex.iti.prepaid.extension.isFraudError
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getErrorCode
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import com.elrerix.core.extensions.getFragmentManager
import org.koin.core.component.inject

internal class ErrorHandlerImpl : ErrorHandler, PrepaidKoinComponent {
    /**
     * Koin resolves this lazily on first access, which only happens from the fraud dialog's
     * button.
     */
    private val externalRoutes: PrepaidExternalRoutes by inject()

    /**
     * Counts errors routed through showError, and nothing in this class resets it; for example,
     * after three failures on one instance, the fourth call sees 3 and gets the unexpected dialog.
     */
    private var errorCount = 0

    override fun showError(
        context: Context,
        throwable: Throwable,
        mainButtonCallback: (EnumErrorCode) -> Unit,
        closeErrorCallback: (EnumErrorCode) -> Unit
    ) {
        // After three shown errors only the unexpected-error dialog appears, and the count stops growing
        if (errorCount >= 3) {
            showUnexpectedError(context, closeErrorCallback)
            return
        }
        // The network check comes before the error-code check, so a network error whose code is
        // also a fraud code still gets the connection dialog.
        if (throwable.isNetworkError()) {
            showNetworkError(context, mainButtonCallback, closeErrorCallback)
        } else if (throwable.getErrorCode().isFraudError()) {
            showFraudError(context, closeErrorCallback)
        } else {
            showGenericError(context, mainButtonCallback, closeErrorCallback)
        }
        // The error is counted even when the context yields no fragment manager and so no dialog
        // appears.
        errorCount++
    }

    /**
     * This dialog has no main button, so its only exit is close, reported as
     * CARD_FRAUD_VERIFICATION_ERROR; mainButtonCallback never fires on this path.
     */
    private fun showUnexpectedError(
        context: Context,
        closeErrorCallback: (EnumErrorCode) -> Unit,
        analytics: ItauAnalytics? = null
    ) {
        analytics?.track(persistentGenericErrorState)
        // Without a fragment manager the whole builder chain is skipped, so nothing is shown and
        // no callback can ever run.
        context.getFragmentManager()?.let {
            GenericErrorDialog.Builder()
                .setTitle(context.getString(R.string.prepaid_error_unexpected_title))
                .setSubTitle(
                    context.getString(R.string.prepaid_error_unexpected_subtitle)
                )
                .setImgIdResource(R.drawable.prepaid_ic_unplugged)
                .setCloseButtonHandler {
                    it.dismiss()
                    closeErrorCallback(EnumErrorCode.CARD_FRAUD_VERIFICATION_ERROR)
                }
                .show(
                    it,
                    "tagError"
                )
        }
    }

    private fun showNetworkError(
        context: Context,
        mainButtonCallback: (EnumErrorCode) -> Unit,
        closeErrorCallback: (EnumErrorCode) -> Unit,
        analytics: ItauAnalytics? = null
    ) {
        analytics?.track(internetConnectionErrorState)
        context.getFragmentManager()?.let {
            GenericErrorDialog.Builder()
                .setTitle(context.getString(R.string.prepaid_error_no_connection_title))
                .setSubTitle(
                    context.getString(R.string.prepaid_error_no_connection_subtitle)
                )
                .setButtonText(context.getString(R.string.prepaid_error_generic_button_label))
                .setImgIdResource(R.drawable.prepaid_ic_crash_paper_plane)
                .setCloseButtonHandler {
                    // Dismiss runs before the callback, so the dialog is already closing when the
                    // caller reacts.
                    it.dismiss()
                    closeErrorCallback(EnumErrorCode.UNKNOWN_ERROR_CODE)
                }
                .setButtonAction {
                    // Retry hands UNKNOWN_ERROR_CODE to mainButtonCallback; both exits report the
                    // same code, so the caller can only tell retry from close by which callback
                    // runs.
                    it.dismiss()
                    analytics?.track(internetRetryAction)
                    mainButtonCallback(EnumErrorCode.UNKNOWN_ERROR_CODE)
                }
                .show(
                    it,
                    "tagError"
                )
        }
    }

    private fun showFraudError(
        context: Context,
        closeErrorCallback: (EnumErrorCode) -> Unit,
        analytics: ItauAnalytics? = null
    ) {
        analytics?.track(fraudRiskErrorState)
        // Title, subtitle and button text come from string resources, read through the given
        // context when the dialog is built.
        context.getFragmentManager()?.let {
            GenericErrorDialog.Builder()
                .setTitle(context.getString(R.string.prepaid_error_fraud_title))
                .setSubTitle(
                    context.getString(R.string.prepaid_error_fraud_subtitle)
                )
                .setButtonText(context.getString(R.string.prepaid_error_fraud_button_label))
                .setImgIdResource(R.drawable.prepaid_ic_cone)
                .setCloseButtonHandler {
                    it.dismiss()
                    closeErrorCallback(EnumErrorCode.CARD_FRAUD_VERIFICATION_ERROR)
                }
                .setButtonAction {
                    // The fraud button opens the help chat through externalRoutes and then reports
                    // close rather than retry, so the caller is never asked to repeat the
                    // operation.
                    it.dismiss()
                    analytics?.track(fraudHelpChatAction)
                    externalRoutes.openFraudHelpChat(
                        context
                    )
                    closeErrorCallback(EnumErrorCode.CARD_FRAUD_VERIFICATION_ERROR)
                }
                .show(it, "tagError")
        }
    }

    /**
     * Same wiring as the network dialog, differing only in its texts, image and tracked events.
     */
    private fun showGenericError(
        context: Context,
        mainButtonCallback: (EnumErrorCode) -> Unit,
        closeErrorCallback: (EnumErrorCode) -> Unit,
        analytics: ItauAnalytics? = null
    ) {
        analytics?.track(genericErrorState)

        context.getFragmentManager()?.let {
            GenericErrorDialog.Builder()
                .setTitle(context.getString(R.string.prepaid_error_generic_title))
                .setSubTitle(
                    context.getString(R.string.prepaid_error_generic_subtitle)
                )
                .setButtonText(context.getString(R.string.prepaid_error_generic_button_label))
                .setImgIdResource(R.drawable.prepaid_ic_broken_pencil)
                .setCloseButtonHandler {
                    it.dismiss()
                    closeErrorCallback(EnumErrorCode.UNKNOWN_ERROR_CODE)
                }
                .setButtonAction {
                    it.dismiss()
                    analytics?.track(genericRetryAction)
                    mainButtonCallback(EnumErrorCode.UNKNOWN_ERROR_CODE)
                }
                .show(it, "tagError")
        }
    }
}
