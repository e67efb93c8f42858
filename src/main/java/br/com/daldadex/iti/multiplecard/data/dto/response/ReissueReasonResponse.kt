/*
 * One reissue reason from MultipleApi.getReissueReasons.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response

import br.com.daldadex.iti.multiplecard.domain.enumerator.ReissueType
import com.google.gson.annotations.SerializedName

/**
 * cost, description and displayOrder are nullable and come back null when their keys are absent;
 * id, descriptionIti, reissueType and both flags are declared non-null.
 */
data class ReissueReasonResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("cost") val cost: Double?,
    @SerializedName("description_iti") val descriptionIti: String,
    @SerializedName("reissue_type") val reissueType: ReissueType,
    @SerializedName("must_charge") val mustCharge: Boolean,
    @SerializedName("must_block") val mustBlock: Boolean,
    @SerializedName("description") val description: String?,
    @SerializedName("display_order") val displayOrder: Int?
)
