/*
 * Turns the balance hub response into its view object. Each null title becomes EMPTY, each null
 * amount becomes zero, and a null item list becomes an empty one before every item is mapped.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.response.BalanceHubItemResponse
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceHubResponse
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceHubV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceItemHubV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY
import java.math.BigDecimal

internal fun MyGoalsBalanceHubResponse.toBalanceHubV0(): MyGoalsBalanceHubV0 =
    MyGoalsBalanceHubV0(
        title = title ?: EMPTY,
        headerTitle = navigationTitle ?: EMPTY,
        totalTitle = totalBalanceTitle ?: EMPTY,
        totalValue = totalBalance ?: BigDecimal(0),
        incomeTitle = totalIncomeTitle ?: EMPTY,
        incomeValue = totalIncome ?: BigDecimal(0),
        hubItems = mapBalanceItems(items ?: emptyList())
    )

/**
 * The result keeps the order and count of the response list.
 */
private fun mapBalanceItems(items: List<BalanceHubItemResponse>): List<MyGoalsBalanceItemHubV0> =
    items.map { it.toBalanceItemHubV0() }

/**
 * Each of the six item fields gets its own default, so a missing field never drops the item.
 */
private fun BalanceHubItemResponse.toBalanceItemHubV0(): MyGoalsBalanceItemHubV0 =
    MyGoalsBalanceItemHubV0(
        action = action ?: EMPTY,
        balance = balance ?: BigDecimal(0),
        income = income ?: BigDecimal(0),
        balanceTitle = balanceTitle ?: EMPTY,
        incomeTitle = incomeTitle ?: EMPTY,
        image = image ?: EMPTY
    )
