/*
 * One titled section of a consent voucher, listing its detail rows.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class ConsentVoucher(
    @SerializedName("section")
    val section: String,
    @SerializedName("details")
    val details: List<ConsentVoucherDetails>
)
