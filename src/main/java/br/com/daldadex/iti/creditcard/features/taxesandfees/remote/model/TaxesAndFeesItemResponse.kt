/*
 * Items of the taxes and fees response. Each item has a description and a list of text pieces,
 * each with optional style names, and both the text and the styles may be null.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model

import com.google.gson.annotations.SerializedName

data class TaxesAndFeesItemResponse(
    @SerializedName("description")
    val description: String,
    @SerializedName("descriptions")
    val descriptions: List<TaxesAndFeesDescriptionResponse>,
)

data class TaxesAndFeesDescriptionResponse(
    @SerializedName("text")
    val text: String?,
    @SerializedName("styles")
    val styles: List<TaxesAndFeesStyleResponse>?,
)

data class TaxesAndFeesStyleResponse(
    @SerializedName("style")
    val style: String?,
)
