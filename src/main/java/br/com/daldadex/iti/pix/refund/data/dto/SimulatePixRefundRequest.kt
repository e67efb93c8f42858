/*
 * Carries a Pix refund simulation as a Gson body whose properties map to snake_case JSON keys, and
 * as a Parcelable so it can travel in Android bundles.
 */
package br.com.daldadex.iti.pix.refund.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimulatePixRefundRequest(
    @SerializedName("transaction_type")
    val transactionType: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("source_holder")
    val sourceHolder: Holder,
    @SerializedName("destination_holder")
    val destinationHolder: Holder,
    @SerializedName("refund_details")
    val refundDetails: RefundDetails,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
): Parcelable
