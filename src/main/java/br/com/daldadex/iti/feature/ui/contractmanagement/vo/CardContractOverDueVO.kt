/*
 * Holds an overdue payment's type, installment counts and total owed, for a contract card.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType

data class CardContractOverDueVO(
    val overdueType: OverduePaymentType,
    val totalInstallments: Int,
    val numberInstallments: Int,
    val totalOverDue: Double
)
