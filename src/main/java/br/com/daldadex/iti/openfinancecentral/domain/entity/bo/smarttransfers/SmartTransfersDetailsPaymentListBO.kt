/*
 * Holds one year's group of payment items and converts it, with its items, into the matching value
 * object.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsPaymentListVO

data class SmartTransfersDetailsPaymentListBO(
    val year: String? = null,
    val paymentList: List<SmartTransfersDetailsPaymentListItemBO>? = null
){
    /**
     * Items map in order into a mutable list, and a null list stays null.
     */
    fun toVO() : SmartTransfersDetailsPaymentListVO {
        return SmartTransfersDetailsPaymentListVO(
            year = year,
            paymentList = paymentList?.map { it.toVO() }?.toMutableList()
        )
    }
}
