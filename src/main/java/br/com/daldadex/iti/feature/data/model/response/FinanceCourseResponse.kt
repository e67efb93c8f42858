package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.FinanceCourseStatus
import com.google.gson.annotations.SerializedName

/** Whether the finance course card shows, and what it shows. */
data class FinanceCourseResponse(
    @SerializedName("status") val status: FinanceCourseStatus,
    @SerializedName("data") val data: FinanceCourseDataResponse?
)
