/*
 * Supplies reminder day options from a fixed list written in the code.
 */
package br.com.daldadex.iti.mygoals.data.repository

class MyGoalsReminderRepositoryImpl: MyGoalsReminderRepository {

    override fun getDays(): List<String> {
        return defaultDays()
    }


    /**
     * The days are two-digit, zero-padded strings, and listOf builds a new read-only list on every
     * call.
     */
    private fun defaultDays(): List<String> = listOf("01", "15", "30")
}
