/*
 * Gson target for the fixed and daily IOF rates, both kept as strings.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class IOF(
    @SerializedName("fixedIOFRate")
    var fixedIOFRate: String,
    @SerializedName("dailyIOFRate")
    var dailyIOFRate: String
)
