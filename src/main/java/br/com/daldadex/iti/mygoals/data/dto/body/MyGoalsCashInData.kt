/*
 * Gson maps these fields to the keys goal_id, amount and account, and all three may be null.
 */
package br.com.daldadex.iti.mygoals.data.dto.body

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MyGoalsCashInData(
    @SerializedName("goal_id")
    val goalId: String?,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("account")
    val account: String?
)
