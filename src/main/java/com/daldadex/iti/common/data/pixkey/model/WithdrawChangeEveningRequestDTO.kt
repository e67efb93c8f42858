package com.daldadex.iti.common.data.pixkey.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the private field by reflection, so it is still sent as requestedLimit.
 */
data class WithdrawChangeEveningRequestDTO(
    @SerializedName("requestedLimit")
    private var requestedLimit: Double,
)
