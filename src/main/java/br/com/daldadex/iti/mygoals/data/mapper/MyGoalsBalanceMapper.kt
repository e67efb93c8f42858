/*
 * Copies the balance and the initial-deposit flag from the balance response into the domain VO
 * unchanged.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceResponse
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceVO

internal fun MyGoalsBalanceResponse.toBalanceVO(): MyGoalsBalanceVO =
    MyGoalsBalanceVO(
        balance = this.balance,
        enableInitialDeposit = this.enableInitialDeposit
    )
