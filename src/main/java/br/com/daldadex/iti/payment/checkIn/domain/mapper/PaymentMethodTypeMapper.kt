/*
 * Sorts a payment-methods response into one PaymentMethodTypeBO case, based on the bank-account
 * method's status and the card-blocking and minimum-amount fields. The result sets which card
 * toggles, counters and method lists PaymentValueInformationDTOMapper shows.
 */
package br.com.daldadex.iti.payment.checkIn.domain.mapper

import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PaymentMethodTypeBO

internal object PaymentMethodTypeMapper {
    fun mapPaymentMethodType(
        paymentMethodsResponseDTO: PaymentMethodsResponseDTO,
    ): PaymentMethodTypeBO {
        // Takes the first method whose type is "BANK_ACCOUNT". If there is none, status is null
        // and the result falls through to NoItiBalanceSelectCard.
        val bankAccountPaymentMethod =
            paymentMethodsResponseDTO.paymentMethods.find { it.type == "BANK_ACCOUNT" }

        return when {
            bankAccountPaymentMethod?.status == "AVAILABLE" -> {
                when {
                    paymentMethodsResponseDTO.underagePaymentWithCardIsBlocked == true -> {
                        PaymentMethodTypeBO.ToggleUnderageEnabled
                    }
                    // Null paymentWithCardIsBlocked counts as not blocked here, and it lands in
                    // HasItiBalance when minimumPaymentAmount is also null.
                    paymentMethodsResponseDTO.paymentWithCardIsBlocked != true &&
                        paymentMethodsResponseDTO.minimumPaymentAmount != null -> {
                        PaymentMethodTypeBO.NoItiBalanceMinimumPaymentMethodWithCard
                    }
                    // Elvis binds tighter than '<', so a null minimum compares against 0.0.
                    // Example: blocked with balance 50 and minimum 100 gives the minimum case,
                    // while balance 150 falls to NoItiBalanceToggleAddCardEnabled.
                    paymentMethodsResponseDTO.paymentWithCardIsBlocked == true &&
                        paymentMethodsResponseDTO.transactionLimit.balance < paymentMethodsResponseDTO.minimumPaymentAmount ?: 0.0 -> {
                        PaymentMethodTypeBO.NoItiBalanceMinimumPaymentMethodWithCard
                    }
                    paymentMethodsResponseDTO.paymentWithCardIsBlocked == true -> {
                        PaymentMethodTypeBO.NoItiBalanceToggleAddCardEnabled
                    }
                    else -> {
                        PaymentMethodTypeBO.HasItiBalance
                    }
                }
            }
            else -> {
                PaymentMethodTypeBO.NoItiBalanceSelectCard
            }
        }
    }
}
