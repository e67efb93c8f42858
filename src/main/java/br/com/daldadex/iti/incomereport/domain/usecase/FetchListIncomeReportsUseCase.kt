/*
 * Fetches the years that have a report, wraps each year string in an IncomeReportYearBO and
 * subscribes on the io scheduler; an empty list stays empty.
 */
package br.com.daldadex.iti.incomereport.domain.usecase

import br.com.daldadex.iti.incomereport.data.repository.IncomeReportRepository
import br.com.daldadex.iti.incomereport.domain.models.IncomeReportYearBO
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FetchListIncomeReportsUseCase(private val repository: IncomeReportRepository) {
    fun execute(): Single<List<IncomeReportYearBO>> =
        repository.fetchYears().map { years -> years.map(::IncomeReportYearBO) }.subscribeOn(Schedulers.io())
}
