/*
 * Maps a contract's current installment onto installment card view data.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import br.com.daldadex.iti.feature.data.model.response.ContractStatus

fun ContractVO.toCardInstallmentVO(): CardInstallmentVO? {
    // Gives null when there is no current installment. Otherwise hasOverdueInstallments comes from
    // the contract status being OVERDUE, not from the installment itself.
    return if (currentInstallment == null) {
        null
    } else {
        CardInstallmentVO(totalInstallments,
            currentInstallment.number,
            currentInstallment.value,
            currentInstallment.dueDate,
            currentInstallment.hasBankSlip,
            currentInstallment.bankSlipAvailableDays,
            currentInstallment.digitableLine,
            status == ContractStatus.OVERDUE)
    }
}
