package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The goals hub: its texts, totals, goals and the route of the migration modal it opens.
 */
@Parcelize
data class MyGoalsHubV0(
    val hubTitle: String,
    val hubText: String,
    val hubFooter: String,
    val hubIconFooter: String,
    val ableCreateNewGoals: Boolean,
    val goalsSummarizedBalance: BigDecimal,
    val goalsSummarizedIncome: BigDecimal,
    val mainAccountBalance: BigDecimal,
    val goalsCurrentDate: String,
    val goals: List<MyGoalsGoalV0>,
    val toggleActiveFlow: MyGoalsToggleActiveFlowVO,
    val migrationModal: @RawValue HashMap<String, Any>?
) : Parcelable
