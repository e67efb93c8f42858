/*
 * Builds the Pix sale link request from the SalePix domain model in two parts: the payment data,
 * and the selected Pix key with its description.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.requests.PixKeyRequest
import br.com.daldadex.iti.salepix.data.dtos.requests.SalePixRequest
import br.com.daldadex.iti.salepix.domain.models.SalePix

fun SalePix.toSalePixRequest(): SalePixRequest {
    val linkPayment = SalePixRequest.LinkPaymentDataRequest(
        customerName = customerName,
        productValue = productValue,
        productName = "",
        paymentType = paymentType,
        shippingValue = shippingValue,
        discount = discount
    )
    // With no selected key, key and type are sent as null.
    val pixDetail = PixKeyRequest(
        description = description,
        key = selectedPixKey?.key,
        type = selectedPixKey?.type?.name
    )
    return SalePixRequest(
        linkPaymentData = linkPayment,
        pixKey = pixDetail
    )
}
