/*
 * Declares two list providers, for reminder entities and for notification-day value objects; both
 * return synchronously, unlike the flow-based use cases.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.domain.entity.ReminderSimpleListEntity
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsSchedulerNotificationDayVO

interface ReminderDateListUserCase {
    fun getReminderEntities(): List<ReminderSimpleListEntity>

    fun getNotificationDays(): List<MyGoalsSchedulerNotificationDayVO>
}
