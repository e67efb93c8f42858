package br.com.daldadex.iti.feature.domain.model.loansimulation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the simulation screens hand on to each other: the chosen value and first payment date, the
 * offer's limits and product, and the installment picked so far.
 */
@Parcelize
data class LoanOriginationSimulationData(
    var originationValue: Double,
    val ticketValueMin: Double,
    val ticketValueMax: Double,
    val expirationDateMin: String,
    val expirationDateMax: String,
    val productIdentification: String,
    val productFantasyName: String,
    val solicitationId: String,
    val overdueDate: String,
    val ratePortability: Double,
    var selectedInstallment: SelectedInstallment,
    val installmentType: InstallmentType,
    val months: List<MonthLoan>,
    val isBank: Boolean,
    val offerSuggestedPaymentDate: String?
) : Parcelable {

    @Parcelize
    data class SelectedInstallment(
        val number: Int,
        val index: Int,
        val type: InstallmentType
    ) : Parcelable

    enum class InstallmentType { NONE, FROM_LIST, ARBITRARY }

    /** A month of the offer calendar and the days the first installment may fall on. */
    @Parcelize
    data class MonthLoan(
        val month: Int,
        val monthYear: String,
        val days: List<String>
    ) : Parcelable

    data class Month(
        val number: Int,
        val value: String,
        val rate: List<String>
    )
}

fun List<LoanOriginationSimulationData.Month>.toMonthLoans(): List<LoanOriginationSimulationData.MonthLoan> = map {
    LoanOriginationSimulationData.MonthLoan(
        it.number,
        it.value,
        it.rate
    )
}
