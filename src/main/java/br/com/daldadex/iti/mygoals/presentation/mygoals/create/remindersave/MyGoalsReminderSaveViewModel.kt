/*
 * Provides reminder entities for the reminder save step by reading them from a date list use case.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.domain.entity.ReminderSimpleListEntity
import br.com.daldadex.iti.mygoals.domain.usecase.schedulers.ReminderDateListUserCase

internal class MyGoalsReminderSaveViewModel constructor(
    private val simpleDateUseCase: ReminderDateListUserCase
) : ViewModel() {
    /**
     * Fetched from the use case on each access rather than stored in the view model.
     */
    val reminderEntities: List<ReminderSimpleListEntity>
        get() = simpleDateUseCase.getReminderEntities()
}
