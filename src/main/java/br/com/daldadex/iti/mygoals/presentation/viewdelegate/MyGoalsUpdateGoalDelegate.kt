package br.com.daldadex.iti.mygoals.presentation.viewdelegate

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0

/**
 * The host that holds the goal being updated; setting it stores the edited goal.
 */
interface MyGoalsUpdateGoalDelegate {
    var goal: MyGoalsGoalV0?
}
