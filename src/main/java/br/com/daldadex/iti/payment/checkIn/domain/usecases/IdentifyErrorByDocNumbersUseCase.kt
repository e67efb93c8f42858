/*
 * Refines an insufficient-balance error by comparing two document numbers. Any error other than
 * Unidentifiable is returned unchanged. Otherwise, matching numbers give AddMoney and differing
 * ones give AddMoneyOrItauCard.
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentMethodsError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDocumentNumber

class IdentifyErrorByDocNumbersUseCase {
    fun identifyError(
        error: PaymentMethodsError,
        paymentDocumentNumber: String,
        destinationDocumentNumber: String
    ): PaymentMethodsError {
        return if (error.isUnidentifiable().not()) {
            error
        } else if (paymentDocumentNumber.haveSameDocumentNumber(destinationDocumentNumber)) {
            PaymentMethodsError.InsufficientBalance.AddMoney
        } else {
            PaymentMethodsError.InsufficientBalance.AddMoneyOrItauCard

        }
    }


    private fun PaymentMethodsError.isUnidentifiable() =
        this is PaymentMethodsError.InsufficientBalance.Unidentifiable

    /**
     * Compares the formatted forms of both numbers, not the raw strings.
     */
    private fun String.haveSameDocumentNumber(otherDocumentNumber: String) =
        this.formatDocumentNumber() == otherDocumentNumber.formatDocumentNumber()
}
