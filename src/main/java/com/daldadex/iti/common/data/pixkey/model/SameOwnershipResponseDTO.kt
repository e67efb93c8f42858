package com.daldadex.iti.common.data.pixkey.model

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the response leaves its Double at 0.0.
 */
data class SameOwnershipResponseDTO(
    @SerializedName("currentLimit")
    val currentLimit: Double,

    @SerializedName("maxLimit")
    val maxLimit: Double,

    @SerializedName("minLimit")
    val minLimit: Double,
)
