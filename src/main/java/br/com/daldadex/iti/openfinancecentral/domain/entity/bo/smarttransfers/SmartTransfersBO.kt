/*
 * Groups smart transfers into active and historical lists and converts both lists into their value
 * object.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersVO

data class SmartTransfersBO(
    val actives: List<SmartTransferBO>? = null,
    val history: List<SmartTransferBO>? = null
) {
    /**
     * Null lists stay null, and items keep their order.
     */
    fun toVO() : SmartTransfersVO {
        return SmartTransfersVO(
            actives = actives?.map{it.toVO()},
            history = history?.map { it.toVO() }
        )
    }
}
