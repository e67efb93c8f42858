/*
 * Turns both payment link cards and Pix QR code cards into the same PaymentLinkCardVO, marking
 * which is which with a fixed Type value. Null text fields are replaced by empty strings, so the
 * VO gets no null title or content.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPaymentLinkCardResponse
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPixQrCodeResponse
import br.com.daldadex.iti.mybusinessmanage.data.model.PaymentLinkCardVO

fun ChargeDetailsPaymentLinkCardResponse.toPaymentLinkCard() = PaymentLinkCardVO(
    position = position,
    type = PaymentLinkCardVO.Type.PAYMENT_LINK,
    title = title.orEmpty(),
    content = content.orEmpty(),
    copyAllowed = copyAllowed,
    shareAllowed = shareAllowed
)

/**
 * Unlike the payment link card, this also fills qrCode and shareMessage, each defaulting to an
 * empty string. It supplies the qrCodeCard of the Pix details.
 */
fun ChargeDetailsPixQrCodeResponse.toPaymentLinkCardVO() = PaymentLinkCardVO(
    position = position,
    type = PaymentLinkCardVO.Type.PIX,
    qrCode = qrCode.orEmpty(),
    title = title.orEmpty(),
    content = content.orEmpty(),
    shareMessage = shareMessage.orEmpty(),
    copyAllowed = copyAllowed,
    shareAllowed = shareAllowed
)
