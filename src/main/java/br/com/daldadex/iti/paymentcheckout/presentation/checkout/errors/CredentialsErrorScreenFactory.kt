/*
 * Chooses which concrete error screen to build for a checkout error model. A model whose type is
 * not a CredentialsErrorType is replaced by a default built from
 * PixCredentialsErrorEntity.UnexpectedError. A non-blank notification then selects
 * CredentialsErrorScreen, and anything else selects CredentialsIdsErrorScreen.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors

import android.content.Context
import br.com.daldadex.iti.paymentcheckout.domain.entity.PixCredentialsErrorEntity
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.CheckoutErrorModel
import br.com.daldadex.iti.paymentcheckout.presentation.common.extensions.toCheckoutErrorModel

internal class CredentialsErrorScreenFactory : CheckoutErrorScreenFactory {

    /**
     * The fallback model is built once for each factory instance and reused on every fallback.
     */
    private val defaultErrorModel = PixCredentialsErrorEntity.UnexpectedError().toCheckoutErrorModel()

    fun createScreen(context: Context, errorModel: CheckoutErrorModel): WrappedCheckoutErrorScreen {
        val targetModel = if (errorModel.type is CredentialsErrorType) errorModel
        else defaultErrorModel

        // A notification of only spaces counts as blank, so it routes to the Ids screen.
        return if (targetModel.notification.isNotBlank()) {
            CredentialsErrorScreen(context, targetModel)
        } else {
            CredentialsIdsErrorScreen(context, targetModel)
        }
    }

    /**
     * Because this class is sealed, the is-check in createScreen accepts exactly these objects.
     */
    sealed class CredentialsErrorType : CheckoutErrorScreenFactory.CheckoutErrorType {
        object SingleTransactionLimitExceededError : CredentialsErrorType()
        object DailyLimitExceededError : CredentialsErrorType()
        object MonthlyLimitExceededError : CredentialsErrorType()
        object UnexpectedError : CredentialsErrorType()

        object DueDateQRCodeSchedulingError : CredentialsErrorType()
        object DailyLimitFavoredExceeded : CredentialsErrorType()
        object InvoicePixNotAvailableBalance : CredentialsErrorType()
        object UnableToLoadCredentialsError : CredentialsErrorType()
    }
}
