/*
 * A single labelled row of a consent voucher: a title and its value.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class ConsentVoucherDetails(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String
)
