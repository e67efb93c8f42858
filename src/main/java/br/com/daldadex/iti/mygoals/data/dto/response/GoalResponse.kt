/*
 * A goal as Gson reads it. Each snake_case key maps to a shorter property name, so a search by
 * JSON key has to go through the annotations. Every field defaults to null, which gives a no-arg
 * constructor, so keys absent from the payload stay null instead of failing. Amounts are
 * BigDecimal, evolution values are Int, and errors and schedulers arrive as nested lists.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class GoalResponse(
    @SerializedName("goal_id") val id: String? = null,
    @SerializedName("goal_image_id") val imageId: String? = null,
    @SerializedName("goal_income_message") val incomeMessage: String? = null,
    @SerializedName("goal_rescue_description") val rescueDescription: String? = null,
    @SerializedName("goal_balance") val balance: BigDecimal? = null,
    @SerializedName("goal_income_value") val incomeValue: BigDecimal? = null,
    @SerializedName("goal_name") val name: String? = null,
    @SerializedName("goal_tip") val tip: String? = null,
    @SerializedName("goal_evolution") val evolution: Int? = null,
    @SerializedName("goal_range_evolution") val rangeEvolution: Int? = null,
    @SerializedName("goal_target_value") val targetValue: BigDecimal? = null,
    @SerializedName("goal_scheduler_title") val goalSchedulerTitle: String? = null,
    @SerializedName("goal_scheduler_subtitle") val goalSchedulerSubtitle: String? = null,
    @SerializedName("goal_rescue_title") val rescueTitle: String? = null,
    @SerializedName("goal_target_date") val targetDate: String? = null,
    @SerializedName("errors") val errors: List<GoalErrorResponse>? = null,
    @SerializedName("goal_schedulers") val schedulers: List<GoalSchedulersResponse>? = null
)
