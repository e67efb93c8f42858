/*
 * Declares a getter and setter for a stored current-date string.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

interface MyGoalsCurrentDateUseCase {
    fun getCurrentDate(): String
    fun setCurrentDate(date: String)
}
