/*
 * Converts the hub response into the hub value object. Missing flags and amounts become false and
 * zero. Each goal is mapped through toGoalVO and the toggle flow through toToggleActiveFlowVO.
 * Titles, footer fields and migrationModal are copied as they are.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsHubResponse
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsToggleActiveFlowResponse
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsToggleActiveFlowVO
import br.com.daldadex.iti.mygoals.presentation.extensions.formatDate
import java.math.BigDecimal

/**
 * A null goals list becomes an empty list, so goals is never null. For example, a response with
 * goals = null and mainAccountBalance = null yields goals = [] and a zero balance.
 * toggleActiveFlow is called without a null check, so its type must be non-null.
 */
fun MyGoalsHubResponse.toHubVO() = MyGoalsHubV0(
    hubTitle = title,
    hubText = subTitle,
    hubFooter = footerAlertLabel,
    hubIconFooter = iconFooter,
    ableCreateNewGoals = ableCreateNewGoals ?: false,
    goalsSummarizedBalance = goalsSummarizedBalance ?: BigDecimal(0),
    goalsSummarizedIncome = goalsSummarizedIncome ?: BigDecimal(0),
    mainAccountBalance = mainAccountBalance ?: BigDecimal(0),
    goalsCurrentDate = goalsCurrentDate.formatDate(),
    goals = (goals ?: listOf()).toGoalVOList(),
    toggleActiveFlow = toggleActiveFlow.toToggleActiveFlowVO(),
    migrationModal = migrationModal
)

/**
 * Maps each goal in turn, keeping the list's order and size.
 */
private fun List<GoalResponse>.toGoalVOList(): List<MyGoalsGoalV0> = map { it.toGoalVO() }

/**
 * Copies the five screen fields one to one, with no defaults applied.
 */
fun MyGoalsToggleActiveFlowResponse.toToggleActiveFlowVO() = MyGoalsToggleActiveFlowVO(
    screenCashIn = screenCashIn,
    screenCashInAfterCreation = screenCashInAfterCreation,
    screenDateTarget = screenDateTarget,
    screenScheduler = screenScheduler,
    screenTargetValue = screenTargetValue
)
