/*
 * Bundles payment value details, the payer account and the numeric amount together.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.dto

data class PaymentMethodsInfoDTO(
    val paymentValueInfo: PaymentValueInformationDTO,
    val accountInfo: AccountInfoExternalDTO,
    val paymentValue: Double
)
