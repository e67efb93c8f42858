package br.com.daldadex.iti.mybusinessmanage.data.model.charges

import br.com.daldadex.iti.mybusinessmanage.data.model.ButtonVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.PaymentLinkCardVO

/**
 * The details of a Pix charge: its QR code card and its details card.
 */
data class ChargeDetailsPixVO(
    val title: String? = null,
    val qrCodeCard: PaymentLinkCardVO? = null,
    val receiver: ChargeDetailsReceiverVO? = null,
    val chargeDetails: InlineListVO? = null,
    val buttons: List<ButtonVO> = listOf()
) : ChargeDetailsVO
