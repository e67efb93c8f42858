/*
 * Link variant of ChargeDetailsVO holding a title, card information, payment link, receiver,
 * details and buttons, all optional.
 */
package br.com.daldadex.iti.mybusiness.data.model.charges

import br.com.daldadex.iti.mybusiness.data.model.ButtonVO
import br.com.daldadex.iti.mybusiness.data.model.PaymentLinkCardVO

data class ChargeDetailsLinkVO(
    val title: String? = null,
    val cardInformation: ChargeDetailsCardInformationVO? = null,
    val paymentLink: PaymentLinkCardVO? = null,
    val receiver: ChargeDetailsReceiverVO? = null,
    val details: ChargeDetailsDetailsVO? = null,
    val buttons: List<ButtonVO> = listOf()
) : ChargeDetailsVO
