/*
 * Extension functions that build contract card data from a ContractManagementVO's contract.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

fun ContractManagementVO.toCardContractVO() =
    CardContractVO(contract.status, contract.totalValue, contract.paidValue, toCardContractOverDueVO())

fun ContractManagementVO.toCardContractOverDueVO(): CardContractOverDueVO? {
    // No overdue payment gives no details; otherwise the total installment count comes from the
    // contract, not from the payment.
    val payment = contract.overduePayment
    return if (payment == null) null else CardContractOverDueVO(payment.type,
        contract.totalInstallments,
        payment.installmentNumber,
        payment.total)
}
