/*
 * Keeps the goal's revision actions in a state flow, which starts empty. Each loadRevisionList
 * call replaces the whole list with whatever the use case builds from the goal data and the two
 * availability flags.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.goalrevision

import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.mygoals.domain.usecase.created.MyGoalsRevisionListUserCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO

import com.daldadex.ids.components.IdsActionDataItem

import kotlinx.coroutines.flow.MutableStateFlow

class MyGoalsRevisionViewModel(
    private val revisionUserCase: MyGoalsRevisionListUserCase,
) : ViewModel() {

    val state: MutableStateFlow<List<IdsActionDataItem>> = MutableStateFlow(listOf())

    fun loadRevisionList(
        mygoalsVO: MyGoalsGoalDataVO,
        revAiAvailable: Boolean,
        sumAiAvailable: Boolean
    ) {
        // The value is assigned directly, so collectors of the flow get the new list at once.
        state.value = revisionUserCase.getRevisionActions(
            mygoalsVO,
            revAiAvailable,
            sumAiAvailable,
        )
    }
}
