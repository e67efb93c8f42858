/*
 * Groups the parcelable payment information with the payment methods response and the payment
 * method type, so all three travel together as one value.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.dto

import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PaymentMethodTypeBO

data class PaymentValueInformationLoadDTO(
    val paymentValueInformationDTO: PaymentValueInformationDTO,
    val paymentMethodsResponseDTO: PaymentMethodsResponseDTO,
    val paymentMethodTypeBO: PaymentMethodTypeBO)
