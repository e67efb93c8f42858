/*
 * Gives a consent's brand, its status, whether renewal is allowed, and voucher sections that each
 * hold title and value rows.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class ConsentDetailsResponse(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("allowRenew")
    val allowRenew: Boolean,
    @SerializedName("voucher")
    val voucher: List<ConsentVoucher>
)
