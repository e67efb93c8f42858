package br.com.daldadex.it.model.domain.timeline

import br.com.daldadex.it.model.domain.common._DestinationHolderDTO
import com.google.gson.annotations.SerializedName

/** The cancel-charge request: the signed-in account that made the charge and the charge's data. */
class TimelineCancelChargeRequest(
    @SerializedName("holder") val holder: _DestinationHolderDTO,
    @SerializedName("description") val description: String,
    @SerializedName("entityType") val entityType: String,
    @SerializedName("detailsKey") val detailsKey: String
)
