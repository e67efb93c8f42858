package br.com.daldadex.iti.mygoals.presentation.mygoals.create.edit.savevalue

import br.com.daldadex.iti.mygoals.presentation.viewdelegate.MyGoalsUpdateGoalDelegate
import java.math.BigDecimal

/**
 * The host of the value screen in the update flow: the goal and its target value.
 */
interface MyGoalsUpdateValueDelegate : MyGoalsUpdateGoalDelegate {
    var goalValue: BigDecimal
}
