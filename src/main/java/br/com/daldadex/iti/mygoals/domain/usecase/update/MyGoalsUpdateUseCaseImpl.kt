/*
 * Implements the update contract by delegating. For an update, the goal is converted with
 * toUpdateData and sent to the update repository. For revision rows, the revision data source
 * supplies the entries, and each one is mapped to an action item in the same order.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.update

import br.com.daldadex.iti.mygoals.data.db.MyGoalsRevisionListDataSource
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.mapper.toIdsActionDate
import br.com.daldadex.iti.mygoals.data.mapper.toUpdateData
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsUpdateRepository
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import com.daldadex.ids.components.IdsActionDataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsUpdateUseCaseImpl(
    private val repository: MyGoalsUpdateRepository,
    private val revisionDataSource: MyGoalsRevisionListDataSource
) : MyGoalsUpdateUseCase {

    /**
     * The flow is cold, so the repository call runs only when collected, once per collection, and
     * any failure reaches the collector.
     */
    override fun updateGoal(myGoalsUpdateVO: MyGoalsGoalV0): Flow<GoalResponse> = flow {
        emit(repository.updateMyGoal(myGoalsUpdateVO.toUpdateData()))
    }

    override fun getRevisionItems(myGoalsGoalDataVO: MyGoalsGoalV0): List<IdsActionDataItem> {
        return revisionDataSource.getGoalSummaryRevisions(myGoalsGoalDataVO).map {
            it.toIdsActionDate()
        }
    }
}
