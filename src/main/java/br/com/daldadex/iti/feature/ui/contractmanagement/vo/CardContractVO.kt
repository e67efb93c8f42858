/*
 * Contract card data: status, total and paid values, and optional overdue details.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import br.com.daldadex.iti.feature.data.model.response.ContractStatus

data class CardContractVO(
    val contractStatus: ContractStatus,
    val totalValue: Double,
    val paidValue: Double,
    val contractOverDueVO: CardContractOverDueVO?
) {
    /**
     * True only when the status is OVERDUE and overdue details exist, so an OVERDUE status without
     * details reads as not overdue.
     */
    private val overdue = contractStatus == ContractStatus.OVERDUE && contractOverDueVO != null

    fun getOverdue() = overdue
}
