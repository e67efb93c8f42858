/*
 * Gson model of merchant and order identifiers, mapped from snake_case JSON keys; both fields are
 * nullable.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class DataValuesResponse(
    @SerializedName("merchant_id")
    val merchantId: String? = emptyString(),
    @SerializedName("order_id")
    val orderId: String? = emptyString()
)
