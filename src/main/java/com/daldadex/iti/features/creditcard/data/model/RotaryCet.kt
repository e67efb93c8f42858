/*
 * Gson-mapped holder for monthly and yearly cet values as strings, plus an IOF object.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class RotaryCet(
    @SerializedName("cetPerMonth") var cetPerMonth: String,
    @SerializedName("cetPerYear") var cetPerYear: String,
    @SerializedName("iof") var iof: IOF
)
