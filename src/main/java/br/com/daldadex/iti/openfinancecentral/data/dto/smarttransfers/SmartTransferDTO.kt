/*
 * Gson-read record of one smart transfer, with four nullable strings that stay null when a key is
 * absent, converted into the domain SmartTransferBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransferBO

import com.google.gson.annotations.SerializedName

data class SmartTransferDTO(
    @SerializedName("transferId")
    private val transferId: String? = null,
    @SerializedName("destiny")
    private val destiny: String? = null,
    @SerializedName("creationDate")
    private val creationDate: String? = null,
    @SerializedName("status")
    private val status: String? = null
) {
    /**
     * Arguments are positional, so they must follow SmartTransferBO's constructor order. Swapping
     * two Strings would still compile.
     */
    fun toSmartTransferBO(): SmartTransferBO {
        return SmartTransferBO(transferId, destiny, creationDate, status)
    }
}
