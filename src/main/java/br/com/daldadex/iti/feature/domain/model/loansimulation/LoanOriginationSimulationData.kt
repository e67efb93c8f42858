package br.com.daldadex.iti.feature.domain.model.loansimulation

fun List<LoanOriginationSimulationData.Month>.toMonthLoans(): List<LoanOriginationSimulationData.MonthLoan> = map {
    LoanOriginationSimulationData.MonthLoan(
        it.number,
        it.value,
        it.rate
    )
}
