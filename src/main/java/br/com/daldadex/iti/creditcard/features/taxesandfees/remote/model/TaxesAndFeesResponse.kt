/*
 * One taxes and fees group; its header comes from the header_description key.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model

import com.google.gson.annotations.SerializedName

data class TaxesAndFeesResponse(
    @SerializedName("header_description")
    val headerDescription: String,
    @SerializedName("items")
    val items: List<TaxesAndFeesItemResponse>,
)
