/*
 * Builds PaymentLinkCardVO from two response kinds: toPaymentLinkCard tags it PAYMENT_LINK, and
 * toPaymentLinkCardVO tags it PIX and also fills imageUrl from qrCode and shareMessage. Every
 * nullable text becomes an empty string through orEmpty, while the copy and share flags pass
 * through unchanged.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsPaymentLinkCardResponse
import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsPixQrCodeResponse
import br.com.daldadex.iti.mybusiness.data.model.PaymentLinkCardVO

fun ChargeDetailsPaymentLinkCardResponse.toPaymentLinkCard() = PaymentLinkCardVO(
    position = position,
    type = PaymentLinkCardVO.Type.PAYMENT_LINK,
    title = title.orEmpty(),
    subtitle = content.orEmpty(),
    allowCopy = copyAllowed,
    allowShare = shareAllowed,
)

fun ChargeDetailsPixQrCodeResponse.toPaymentLinkCardVO() = PaymentLinkCardVO(
    position = position,
    type = PaymentLinkCardVO.Type.PIX,
    imageUrl = qrCode.orEmpty(),
    title = title.orEmpty(),
    subtitle = content.orEmpty(),
    shareMessage = shareMessage.orEmpty(),
    allowCopy = copyAllowed,
    allowShare = shareAllowed,
)
