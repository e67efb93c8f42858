/*
 * Holds the detail view of a smart transfer as nullable strings: its rule, consent period,
 * account, limits, receiver and institutions, plus a list of payments grouped by year. Converting
 * to the value object copies each scalar field one to one. Each payment group converts through its
 * own toVO, so one call converts the whole tree.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsVO

/**
 * Every parameter defaults to null, so named arguments can build a partly filled instance; amounts
 * and counts stay strings, so nothing here parses or range-checks them.
 */
data class SmartTransferDetailsBO(
    val ruleName: String? = null,
    val installments: String? = null,
    val consentStart: String? = null,
    val consentEnd: String? = null,
    val accountNumber: String? = null,
    val branch: String? = null,
    val withoutTransactionLimit: String? = null,
    val transactionLimit: String? = null,
    val totalAuthorizationLimit: String? = null,
    val dailyLimit: String? = null,
    val dailyQuantityLimit: String? = null,
    val weeklyLimit: String? = null,
    val weeklyQuantityLimit: String? = null,
    val monthlyLimit: String? = null,
    val monthlyQuantityLimit: String? = null,
    val yearlyLimit: String? = null,
    val yearlyQuantityLimit: String? = null,
    val authorizationId: String? = null,
    val receiver: String? = null,
    val pixKey: String? = null,
    val receiverCpf: String? = null,
    val receiverInstitution: String? = null,
    val startInstitution: String? = null,
    val balanceOriginInstitution: String? = null,
    val transactionDate: String? = null,
    val transactionType: String? = null,
    val paymentList: List<SmartTransfersDetailsPaymentListBO>? = null,
){
    /**
     * Builds a new value object on each call without validating any field.
     */
    fun toVO() : SmartTransfersDetailsVO {
        // A null paymentList stays null rather than becoming empty, an empty list maps to an empty
        // list, and the groups keep their order.
        return SmartTransfersDetailsVO(
            ruleName = ruleName,
            installments = installments,
            consentStart = consentStart,
            consentEnd = consentEnd,
            accountNumber = accountNumber,
            branch = branch,
            withoutTransactionLimit = withoutTransactionLimit,
            transactionLimit = transactionLimit,
            totalAuthorizationLimit = totalAuthorizationLimit,
            dailyLimit = dailyLimit,
            dailyQuantityLimit = dailyQuantityLimit,
            weeklyLimit = weeklyLimit,
            weeklyQuantityLimit = weeklyQuantityLimit,
            monthlyLimit = monthlyLimit,
            monthlyQuantityLimit = monthlyQuantityLimit,
            yearlyLimit = yearlyLimit,
            yearlyQuantityLimit = yearlyQuantityLimit,
            authorizationId = authorizationId,
            receiver = receiver,
            pixKey = pixKey,
            receiverCpf = receiverCpf,
            receiverInstitution = receiverInstitution,
            startInstitution = startInstitution,
            balanceOriginInstitution = balanceOriginInstitution,
            transactionDate = transactionDate,
            transactionType = transactionType,
            paymentList = paymentList?.map({ it.toVO() })
        )
    }
}
