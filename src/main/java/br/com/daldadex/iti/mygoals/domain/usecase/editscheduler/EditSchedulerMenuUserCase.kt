/*
 * Declares the contract that turns an optional goal scheduler value object into edit-scheduler
 * menu rows.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.editscheduler

import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter.EditSchedulerAdapterModel

interface EditSchedulerMenuUserCase {
    fun buildMenuModels(goalVo: GoalSchedulersVO?): List<EditSchedulerAdapterModel>
}
