/*
 * Overlays a backend error response onto an existing error model, so server-supplied titles,
 * messages, actions, image token, analytics tags and back/close flags replace the model's values
 * only where the response sets them.
 */
package br.com.daldadex.iti.paymentbarcode.domain.extensions

import br.com.daldadex.iti.paymentbarcode.data.response.BackendExceptionResponse
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeErrorModel

/**
 * Mutates the receiver in place and returns nothing. A null in the response keeps the old value;
 * for example, a null errorTitle leaves title unchanged.
 */
internal fun PaymentBarcodeErrorModel.applyBackendError(error: BackendExceptionResponse) {
    title = error.errorTitle ?: this.title
    message = error.errorMessage ?: this.message
    primaryActionTitle = error.primaryActionTitle ?: this.primaryActionTitle
    secondaryActionTitle = error.secondaryActionTitle ?: this.secondaryActionTitle
    primaryAction = error.primaryAction ?: this.primaryAction
    secondaryAction = error.secondaryAction ?: this.secondaryAction
    imageToken = error.imageToken ?: this.imageToken
    tagAnalyticsPagename = error.tagAnalyticsPagename ?: this.tagAnalyticsPagename
    tagAnalyticsCloseAction = error.tagAnalyticsCloseAction ?: this.tagAnalyticsCloseAction
    tagAnalyticsPrimaryAction = error.tagAnalyticsPrimaryAction ?: this.tagAnalyticsPrimaryAction
    tagAnalyticsSecondaryAction =
        error.tagAnalyticsSecondaryAction ?: this.tagAnalyticsSecondaryAction
    allowBack = error.allowBack ?: this.allowBack
    allowClose = error.allowClose ?: this.allowClose
}
