package br.com.daldadex.iti.openfinancecentral.data.dto.consentdetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentDestinyBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentDetailsBO
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consentdetails.ConsentInitiateBO
import com.google.gson.annotations.SerializedName

/**
 * One consent's details answer; destiny and initiate are read straight into their business objects.
 */
data class ConsentDetailsDTO(
    @SerializedName("consentId")
    private val consentId: String? = null,
    @SerializedName("amount")
    private val amount: String? = null,
    @SerializedName("schedule")
    private val schedule: ConsentScheduleDTO? = null,
    @SerializedName("destiny")
    private val destiny: ConsentDestinyBO? = null,
    @SerializedName("initiate")
    private val initiate: ConsentInitiateBO? = null,
    @SerializedName("transfers")
    private val transfers: ConsentTransfersDTO? = null
) {
    fun toVo(): ConsentDetailsBO = ConsentDetailsBO(
        consentId,
        amount,
        schedule?.toBusinessObject(),
        destiny,
        initiate,
        transfers?.toBusinessObject()
    )
}
