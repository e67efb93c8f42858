package br.com.daldadex.iti.multiplecard.data.dto.response

import com.google.gson.annotations.SerializedName

/** The cards and person services' answer envelope: the payload under "data". */
data class DataResponse<T>(
    @SerializedName("data") val data: T
)
