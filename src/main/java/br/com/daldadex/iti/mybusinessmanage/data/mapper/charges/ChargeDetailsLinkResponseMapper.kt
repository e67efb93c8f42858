/*
 * Assembles the payment link charge details VO from its response. Each nested card is mapped only
 * when present, while the button list is mapped with no null check, so an empty button list gives
 * an empty list.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsLinkVO

fun ChargeDetailsLinkResponse.toChargeDetails() = ChargeDetailsLinkVO(
    title = this.title,
    infoCard = this.infoCard?.toCardInformation(),
    paymentLinkCard = this.paymentLinkCard?.toPaymentLinkCard(),
    receiver = this.receiver?.toReceiver(),
    chargeDetails = this.chargeDetails?.toDetails(),
    buttons = this.buttons.toButtons()
)
