/*
 * Holds one payment entry of a smart-transfer details list and copies it into the matching VO.
 * Every field is optional and defaults to null.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsPaymentListItemVO

data class SmartTransfersDetailsPaymentListItemBO (
        val paymentId: String? = null,
        val amount: String? = null,
        val status: String? = null,
        val date: String? = null,
        val cancelDescription: String? = null
){
        /**
         * Passes each field through unchanged, so a null here stays null in the VO.
         */
        fun toVO() = SmartTransfersDetailsPaymentListItemVO(
                paymentId = paymentId,
                amount = amount,
                status = status,
                date = date,
                cancelDescription = cancelDescription
        )
}
