/*
 * Builds the Pix charge detail VO from its response. The QR code card becomes the payment link
 * card, and an absent receiver or details block stays null.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusiness.data.mapper.mapInlineList
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsPixVO

fun ChargeDetailsPixResponse.toChargeDetails() = ChargeDetailsPixVO(
    title = title,
    paymentLink = qrCodeCard?.toPaymentLinkCardVO(),
    receiver = receiver?.toReceiver(),
    details = chargeDetails?.let { mapInlineList(it) },
    buttons = buttons.toButtons()
)
