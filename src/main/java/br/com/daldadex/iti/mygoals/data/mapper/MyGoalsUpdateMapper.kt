/*
 * Turns goal, cash-out and goal-error responses into domain objects. A goal response can become
 * either the value object, which the hub mapper builds its list from, or a business object. Both
 * goal mappings apply the same defaults for missing fields. Both nest each error through toErrorVO
 * and each scheduler through toVo, leaving the lists null when the response has none.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.response.GoalErrorResponse
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsCashOutResponse
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO
import br.com.daldadex.iti.mygoals.domain.enum_.ErrorCodeEnum
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsCashOutV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsErrorV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.extensions.formatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import java.math.BigDecimal

/**
 * Text and amounts default to empty and zero; errors and schedulers stay null rather than empty
 * when absent.
 */
fun GoalResponse.toGoalVO() = MyGoalsGoalV0(
    id = id ?: emptyString(),
    imageId = imageId ?: emptyString(),
    incomeMessage = incomeMessage ?: emptyString(),
    rescueDescription = rescueDescription ?: emptyString(),
    balance = balance ?: BigDecimal(0),
    incomeValue = incomeValue ?: BigDecimal(0),
    name = name ?: emptyString(),
    tip = tip ?: emptyString(),
    evolution = evolution ?: 0,
    rangeEvolution = rangeEvolution ?: 0,
    targetValue = targetValue ?: BigDecimal(0),
    goalSchedulerTitle = goalSchedulerTitle ?: "",
    goalSchedulerSubtitle = goalSchedulerSubtitle ?: emptyString(),
    rescueTitle = rescueTitle ?: emptyString(),
    goalTargetDate = targetDate.formatDate(),
    error = errors?.map { it.toErrorVO() },
    goalSchedulers = schedulers?.map { it.toVo() }
)

/**
 * Mirrors toGoalVO field for field. A change to one default has to be made in both to keep the two
 * objects consistent. For example, a null evolution gives 0 and a null targetValue gives zero in
 * each, and errors = null stays null in both.
 */
fun GoalResponse.toGoalBO() = MyGoalsGoalBO(
    id = id ?: emptyString(),
    imageId = imageId ?: emptyString(),
    incomeMessage = incomeMessage ?: emptyString(),
    rescueDescription = rescueDescription ?: emptyString(),
    balance = balance ?: BigDecimal(0),
    incomeValue = incomeValue ?: BigDecimal(0),
    name = name ?: emptyString(),
    tip = tip ?: emptyString(),
    evolution = evolution ?: 0,
    rangeEvolution = rangeEvolution ?: 0,
    targetValue = targetValue ?: BigDecimal(0),
    goalSchedulerTitle = goalSchedulerTitle ?: "",
    goalSchedulerSubtitle = goalSchedulerSubtitle ?: emptyString(),
    rescueTitle = rescueTitle ?: emptyString(),
    goalTargetDate = targetDate.formatDate(),
    error = errors?.map { it.toErrorVO() },
    goalSchedulers = schedulers?.map { it.toVo() }
)

/**
 * Copies goalId and amount as they are, with no defaults applied, unlike the goal mappings.
 */
fun MyGoalsCashOutResponse.toCashOutVO() = MyGoalsCashOutV0(
    goalId = goalId,
    amount = amount
)

/**
 * A missing status becomes 0 and missing display, message and button texts are replaced by
 * emptyString(). code is passed to ErrorCodeEnum.fromCode as it is, so how a null or unrecognised
 * code is handled is decided by that lookup.
 */
fun GoalErrorResponse.toErrorVO() = MyGoalsErrorV0(
    status = status ?: 0,
    code = ErrorCodeEnum.fromCode(code),
    display = display ?: emptyString(),
    message = message ?: emptyString(),
    buttonLabel = buttonLabel ?: emptyString()
)
