/*
 * Carries one smart transfer's summary as nullable strings and converts it into its value object
 * field by field.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransferVO

data class SmartTransferBO(
    val transferId: String? = null,
    val destiny: String? = null,
    val creationDate: String? = null,
    val status: String? = null,
){
    /**
     * Copies each field as is, so nulls pass through unchanged.
     */
    fun toVO() : SmartTransferVO {
        return SmartTransferVO(
            transferId = transferId,
            destiny = destiny,
            creationDate = creationDate,
            status = status,
        )
    }
}
