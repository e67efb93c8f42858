/*
 * Opens the shared generic error screen after a payment fails, choosing the description text by
 * whether the payment was a request or a transfer. The title and main button text are the same in
 * both cases. The flags passed along disallow closing, show the primary button, finish the
 * activity and open the statement when the main button is clicked.
 */
package com.daldadex.iti.flows.paymentconfirmation.core

import android.app.Activity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigFluxControllerDTO
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivityConfigTextsDTO
import br.com.daldadex.iti.sdk.customviews.error.startGenericErrorActivity
import com.daldadex.iti.flows.paymentconfirmation.R

object PaymentConfirmationRouter {

    /**
     * This is an Activity extension declared inside an object, so callers need
     * PaymentConfirmationRouter in scope (for example through with or a member import) to call it.
     */
    fun Activity.showPaymentErrorScreen(isRequest: Boolean) {
        val title: Int = R.string.msg_error_make_payment_title
        // When isRequest is true the request-payment description is used; when it is false the
        // transfer description is used.
        val description: Int = if (isRequest) R.string.msg_error_make_payment_request_payment_description
                               else R.string.msg_error_make_payment_transfer_description
        val mainButtonText: Int = R.string.button_movements

        startGenericErrorActivity(
            GenericErrorActivityConfigTextsDTO(
                title, description, mainButtonTitle = mainButtonText
            ),
            GenericErrorActivityConfigFluxControllerDTO(
                allowClose = false,
                showPrimaryButton = true,
                finishActivity = true,
                openStatementOnMainButtonClick = true
            )
        )
    }
}
