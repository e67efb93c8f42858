/*
 * Assembles the Pix charge details VO. The QR code card goes through toPaymentLinkCardVO, and
 * chargeDetails goes straight to an inline list through the shared toInlineListVO mapper instead
 * of toDetails.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusinessmanage.data.mapper.toInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsPixVO

fun ChargeDetailsPixResponse.toChargeDetails() = ChargeDetailsPixVO(
    title = this.title,
    qrCodeCard = this.qrCodeCard?.toPaymentLinkCardVO(),
    receiver = this.receiver?.toReceiver(),
    chargeDetails = this.chargeDetails?.toInlineListVO(),
    buttons = this.buttons.toButtons()
)
