/*
 * Implements the goal store by passing both calls straight to the schedulers repository, adding no
 * logic of its own.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSchedulersRepository
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO

class EditSchedulersCacheUseCaseImpl(
    private val repository: MyGoalsSchedulersRepository,
) : EditSchedulersCacheUseCase {

    override fun setCachedGoal(goalCached: MyGoalsGoalBO) {
        repository.setGoal(goalCached)
    }

    /**
     * Returns whatever the repository gives, null included.
     */
    override fun getCachedGoal(): MyGoalsGoalBO? {
        return repository.getGoal()
    }
}
