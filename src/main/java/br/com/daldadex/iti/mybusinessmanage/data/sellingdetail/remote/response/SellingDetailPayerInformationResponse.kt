/*
 * Gson model for a sale's payer block: the payer's name, a payment info text, and the
 * payment_details list of labelled rows.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList

/**
 * Every parameter has a default, so JSON keys that are absent leave empty strings or an empty
 * list.
 */
data class SellingDetailPayerInformationResponse(
    @SerializedName("user_name") val userName: String = emptyString(),
    @SerializedName("payment_info") val paymentInfo: String = emptyString(),
    @SerializedName("payment_details") val paymentDetails: List<SellingDetailPayerInformationDetailsResponse> = emptyList()
)
