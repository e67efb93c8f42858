/*
 * Declares a source of reminder day choices as plain strings.
 */
package br.com.daldadex.iti.mygoals.data.repository

interface MyGoalsReminderRepository {
    fun getDays(): List<String>
}
