/*
 * Holds a store's description and its merchant; merchant defaults to an empty
 * DestinationHolderDTO, not null.
 */
package br.com.daldadex.it.model.domain.payment.pjresponse

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.models.DestinationHolderDTO

data class PJStoreVO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("merchant")
    val merchant: DestinationHolderDTO = DestinationHolderDTO()
)
