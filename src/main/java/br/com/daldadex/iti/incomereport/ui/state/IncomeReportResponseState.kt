/*
 * Models the screen states of the income report flow: loading, no reports, a list of report years,
 * an error, or report details that may be null.
 */
package br.com.daldadex.iti.incomereport.ui.state

import br.com.daldadex.iti.incomereport.domain.models.IncomeReportDetailsBO
import br.com.daldadex.iti.incomereport.domain.models.IncomeReportYearBO

internal sealed class IncomeReportResponseState {

    object LoadingReports : IncomeReportResponseState()
    object HasNoReports : IncomeReportResponseState()
    data class HasReports(val listReports: List<IncomeReportYearBO>) : IncomeReportResponseState()
    data class StateError(private val error: Throwable) : IncomeReportResponseState()
    data class OnSuccessReportDetails(private val details: IncomeReportDetailsBO?) : IncomeReportResponseState()

}
