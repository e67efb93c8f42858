/*
 * Builds the reminder day list. Each day string from the repository becomes a DATE_VALUE entry
 * with a calendar icon, and addDefaultItem then appends one ITEM_ACTION entry, so the list always
 * ends with that action and is never empty. getNotificationDays is separate: it produces a fixed
 * run of day choices and never consults the repository.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsReminderRepository
import br.com.daldadex.iti.mygoals.domain.entity.ReminderSimpleListEntity
import br.com.daldadex.iti.mygoals.domain.entity.ReminderSimpleListType
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsSchedulerNotificationDayVO
import br.com.daldadex.iti.mygoals.presentation.extensions.formatDay
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.daldadex.ids.components.extension.iconFromAttr
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon

class ReminderDateListUserCaseImpl(
    private val reminderRepository: MyGoalsReminderRepository
) : ReminderDateListUserCase {

    /**
     * With no stored days the result is just the single action entry; with days "5" and "10" it is
     * [5, 10, action].
     */
    override fun getReminderEntities(): List<ReminderSimpleListEntity> {
        return  addDefaultItem(
            reminderRepository.getDays().map { toDateEntity(it) }
        )
    }

    // One entry per day of the month, 1 to 30
    override fun getNotificationDays(): List<MyGoalsSchedulerNotificationDayVO>{
        return (1..30).map {
            MyGoalsSchedulerNotificationDayVO(it.formatDay(), false)
        }
    }

    /**
     * The raw day string serves as both the entry's value and the icon's label and hint, so "5"
     * gives "dia 5".
     */
    private fun toDateEntity(dateValue: String) =
        ReminderSimpleListEntity(
            ReminderSimpleListType.DATE_VALUE,
            dateValue,
            Icon(
                label = "dia $dateValue",
                a11yHint = "dia $dateValue"
            ) { lIcon ->
                lIcon.idsStyle = R.style.Ids_Icon_Default_Primary_Base_Large
                // The icon drawable is resolved from a theme attribute through the icon's own
                // context when the configuration block runs.
                lIcon.icon = lIcon.context.iconFromAttr(R.attr.ids_icon_calendarMonth_base)
            }
        )

    // Appends the "choose another day" action after the stored dates
    private fun addDefaultItem(currentReminderDates: List<ReminderSimpleListEntity>): List<ReminderSimpleListEntity> {
        // A new list is built, so the caller's list is left unchanged; stored dates keep their
        // order ahead of the action.
        return mutableListOf<ReminderSimpleListEntity>().apply {
            addAll(currentReminderDates)
            add(
                ReminderSimpleListEntity(
                    ReminderSimpleListType.ITEM_ACTION,
                    defaultString(),
                    Icon(
                        label = "escolher outro dia",
                        a11yHint = "escolher outro dia"
                    ) { lIcon ->
                        lIcon.idsStyle = R.style.Ids_Icon_Default_Primary_Base_Large
                        lIcon.icon = lIcon.context.iconFromAttr(R.attr.ids_icon_calendarMonth_base)
                    }
                )
            )
        }
    }

}
