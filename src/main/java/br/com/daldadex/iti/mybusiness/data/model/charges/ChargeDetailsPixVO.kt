/*
 * Pix variant of ChargeDetailsVO; unlike the link variant it has no card information, and its
 * details use InlineListVO.
 */
package br.com.daldadex.iti.mybusiness.data.model.charges

import br.com.daldadex.iti.mybusiness.data.model.ButtonVO
import br.com.daldadex.iti.mybusiness.data.model.InlineListVO
import br.com.daldadex.iti.mybusiness.data.model.PaymentLinkCardVO

data class ChargeDetailsPixVO(
    val title: String? = null,
    val paymentLink: PaymentLinkCardVO? = null,
    val receiver: ChargeDetailsReceiverVO? = null,
    val details: InlineListVO? = null,
    val buttons: List<ButtonVO> = listOf()
) : ChargeDetailsVO
