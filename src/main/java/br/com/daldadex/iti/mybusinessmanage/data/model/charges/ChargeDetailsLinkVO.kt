package br.com.daldadex.iti.mybusinessmanage.data.model.charges

import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.model.PaymentLinkCardVO

/**
 * The details of a payment-link charge.
 */
data class ChargeDetailsLinkVO(
    val title: String? = null,
    val infoCard: ChargeDetailsCardInformationVO? = null,
    val paymentLinkCard: PaymentLinkCardVO? = null,
    val receiver: ChargeDetailsReceiverVO? = null,
    val chargeDetails: ChargeDetailsDetailsVO? = null,
    val buttons: List<ButtonVO> = listOf()
) : ChargeDetailsVO
