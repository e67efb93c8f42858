/*
 * Assembles ChargeDetailsLinkVO by handing each section to its own mapper; the info card, payment
 * link, receiver and details sections stay null when absent, while buttons is always mapped.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsLinkVO

fun ChargeDetailsLinkResponse.toChargeDetails() = ChargeDetailsLinkVO(
    title = title,
    cardInformation = infoCard?.toCardInformation(),
    paymentLink = paymentLinkCard?.toPaymentLinkCard(),
    receiver = receiver?.toReceiver(),
    details = chargeDetails?.toDetails(),
    buttons = buttons.toButtons()
)
