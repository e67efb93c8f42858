/*
 * Adds setters for a sticker name and a goal to the save-sticker contract, and exposes the goal
 * through a read-only StateFlow wrapped in MyGoalsState.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.selectionsticker.delegate

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.utils.MyGoalsState

import kotlinx.coroutines.flow.StateFlow

interface MyGoalsUpdateSaveStickerDelegate :
    MyGoalsSaveStickerDelegate {
    fun setStickerName(stickerName: String)
    fun setGoal(goal: MyGoalsGoalV0)
    val goalState: StateFlow<MyGoalsState<MyGoalsGoalV0>>
}
