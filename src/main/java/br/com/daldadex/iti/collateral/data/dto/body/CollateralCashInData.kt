/*
 * Request body for a cash-in, serialized by Gson under the snake_case keys; the properties are
 * private, so only serialization reads them.
 */
package br.com.daldadex.iti.collateral.data.dto.body

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CollateralCashInData(
    @SerializedName("collateral_id") private val collateralId: String,
    @SerializedName("amount") private val amount: BigDecimal,
    @SerializedName("tracking_id") private val trackingId: String
)
