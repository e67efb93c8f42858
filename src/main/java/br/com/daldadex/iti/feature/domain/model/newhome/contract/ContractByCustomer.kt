package br.com.daldadex.iti.feature.domain.model.newhome.contract

/**
 * A customer's contract as the smart home's server-driven cards carry it: its ids and, when it is
 * late, its overdue installments (one, or several).
 */
data class ContractByCustomer(
    val id: Long,
    val contractId: Long,
    val installmentOverdue: InstallmentOverdue? = null
) {
    data class InstallmentOverdue(val status: InstallmentOverdueStatus)

    enum class InstallmentOverdueStatus {
        SINGLE,
        MULTIPLE
    }
}
