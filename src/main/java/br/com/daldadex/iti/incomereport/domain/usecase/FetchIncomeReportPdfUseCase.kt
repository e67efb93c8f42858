/*
 * Downloads one year's report PDF through the repository and subscribes on the io scheduler, so
 * the network call and file write run off the main thread.
 */
package br.com.daldadex.iti.incomereport.domain.usecase

import br.com.daldadex.iti.incomereport.data.repository.IncomeReportRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class FetchIncomeReportPdfUseCase(private val repository: IncomeReportRepository) {
    data class Params(val year: String)

    fun execute(params: Params): Single<File> = repository.fetchPdf(params.year).subscribeOn(Schedulers.io())
}
