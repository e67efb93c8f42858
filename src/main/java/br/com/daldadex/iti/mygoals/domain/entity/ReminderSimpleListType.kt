package br.com.daldadex.iti.mygoals.domain.entity

/**
 * A row of the reminder list: a stored day, or the action that picks another one.
 */
enum class ReminderSimpleListType {
    DATE_VALUE,
    ITEM_ACTION
}
