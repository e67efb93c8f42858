package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.requests.PixKeyRequest
import br.com.daldadex.iti.salepix.data.dtos.requests.SalePixRequest
import br.com.daldadex.iti.salepix.domain.models.SalePix

fun SalePix.toSalePixRequest(): SalePixRequest {
    val linkPayment = SalePixRequest.LinkPaymentDataRequest(
        customerName = customerName,
        amount = productValue,
        description = "",
        paymentType = paymentType,
        shippingFee = shippingValue,
        discount = discount
    )
    val pixDetail = PixKeyRequest(
        description = description,
        key = selectedPixKey?.key,
        type = selectedPixKey?.type?.name
    )
    return SalePixRequest(
        linkPayment = linkPayment,
        pix = pixDetail
    )
}
