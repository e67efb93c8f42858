package br.com.daldadex.iti.feature.domain.responses

import com.google.gson.annotations.SerializedName

/**
 * Representa o objeto de dados do fluxo complementar que é recebido como resposta do request
 */
data class ComplementaryFlowDataResponse(
    @SerializedName(
        value = "first_name"
    )
    val firstName: String = "",
    @SerializedName(
        value = "is_early_registration"
    )
    val isEarlyRegistration: Boolean = false,
    @SerializedName(
        value = "proposal"
    )
    var proposal: ProductProposalDataResponse? = null,
    @SerializedName(
        value = "minimum_age"
    )
    var minimumAge: Int? = null,
    @SerializedName(
        value = "under_age_limit"
    )
    var underAgeLimit: Int? = null,
    @SerializedName(
        value = "has_mininum_age_tag"
    )
    var hasMinimumAgeTag: Boolean? = null
)
