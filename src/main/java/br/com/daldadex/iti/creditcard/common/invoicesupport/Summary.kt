/*
 * Holds one labelled amount line of a statement, read from JSON by Gson; only summaryDescription
 * may be null.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

data class Summary(
    @SerializedName("summaryType")
    var summaryType: String,
    @SerializedName("summaryDescription")
    var summaryDescription: String?,
    @SerializedName("value")
    var value: Double,
    @SerializedName("groupingFlag")
    var groupingFlag: Boolean
)
