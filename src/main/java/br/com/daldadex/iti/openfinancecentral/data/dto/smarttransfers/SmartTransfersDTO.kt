/*
 * Holds the active and historical transfer lists read from JSON and builds a SmartTransfersBO,
 * converting every element through SmartTransferDTO.toSmartTransferBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransfersBO

import com.google.gson.annotations.SerializedName

data class SmartTransfersDTO(
    @SerializedName("actives")
    private val actives: List<SmartTransferDTO>? = null,
    @SerializedName("history")
    private val history: List<SmartTransferDTO>? = null
) {
    fun toSmartTransfersBO(): SmartTransfersBO {
        // A missing list stays null rather than becoming empty, so either side of the BO may
        // receive null.
        val activesBO = actives?.map { it.toSmartTransferBO() }
        val historyBO = history?.map { it.toSmartTransferBO() }
        return SmartTransfersBO(activesBO, historyBO)
    }
}
