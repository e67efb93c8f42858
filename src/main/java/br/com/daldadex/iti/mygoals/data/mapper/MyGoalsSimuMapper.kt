/*
 * Copies the three simulation fields from the response into SimuVO unchanged.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.response.SimuResponse
import br.com.daldadex.iti.mygoals.domain.vo.SimuVO

fun SimuResponse.toSimuVO() = SimuVO(
    goalTip = goalTip,
    goalDeductTax = goalDeductTax,
    goalWorkingDays = goalWorkingDays
)
