/*
 * Passes the current-date string straight through to MyGoalsCurrentDateDataSource.currentDate,
 * reading and writing it without any conversion or check.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.db.MyGoalsCurrentDateDataSource

class MyGoalsCurrentDateUseCaseImpl(
    private val dateSource: MyGoalsCurrentDateDataSource
) : MyGoalsCurrentDateUseCase {

    override fun getCurrentDate() = dateSource.currentDate

    override fun setCurrentDate(date: String) {
        dateSource.currentDate = date
    }
}
