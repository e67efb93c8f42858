/*
 * Carries the detail view of one smart transfer as read by Gson: rule name, consent window,
 * account and branch, per-period value and quantity limits, receiver and institution data, and
 * payments grouped by year. Every scalar arrives as a nullable String, including amounts and flags
 * such as withoutTransactionLimit, so nothing is parsed or validated here. Because the properties
 * are private, callers get the data through toSmartTransferDetailsBO. That method converts the
 * nested year groups through SmartTransfersDetailsPaymentListDTO and passes everything to
 * SmartTransferDetailsBO.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.smarttransfers.SmartTransferDetailsBO

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON lacking any key still deserializes, and that property is
 * left null.
 */
data class SmartTransfersDetailsDTO(
    @SerializedName("ruleName")
    private val ruleName: String? = null,
    @SerializedName("installments")
    private val installments: String? = null,
    @SerializedName("consentStart")
    private val consentStart: String? = null,
    @SerializedName("consentEnd")
    private val consentEnd: String? = null,
    @SerializedName("accountNumber")
    private val accountNumber: String? = null,
    @SerializedName("branch")
    private val branch: String? = null,
    @SerializedName("withoutTransactionLimit")
    private val withoutTransactionLimit: String? = null,
    @SerializedName("transactionLimit")
    private val transactionLimit: String? = null,
    @SerializedName("totalAuthorizationLimit")
    private val totalAuthorizationLimit: String? = null,
    @SerializedName("dailyLimit")
    private val dailyLimit: String? = null,
    @SerializedName("dailyQuantityLimit")
    private val dailyQuantityLimit: String? = null,
    @SerializedName("weeklyLimit")
    private val weeklyLimit: String? = null,
    @SerializedName("weeklyQuantityLimit")
    private val weeklyQuantityLimit: String? = null,
    @SerializedName("monthlyLimit")
    private val monthlyLimit: String? = null,
    @SerializedName("monthlyQuantityLimit")
    private val monthlyQuantityLimit: String? = null,
    @SerializedName("yearlyLimit")
    private val yearlyLimit: String? = null,
    @SerializedName("yearlyQuantityLimit")
    private val yearlyQuantityLimit: String? = null,
    @SerializedName("authorizationId")
    private val authorizationId: String? = null,
    @SerializedName("receiver")
    private val receiver: String? = null,
    @SerializedName("pixKey")
    private val pixKey: String? = null,
    @SerializedName("receiverCpf")
    private val receiverCpf: String? = null,
    @SerializedName("receiverInstitution")
    private val receiverInstitution: String? = null,
    @SerializedName("startInstitution")
    private val startInstitution: String? = null,
    @SerializedName("balanceOriginInstitution")
    private val balanceOriginInstitution: String? = null,
    @SerializedName("transactionDate")
    private val transactionDate: String? = null,
    @SerializedName("transactionType")
    private val transactionType: String? = null,
    @SerializedName("paymentList")
    private val paymentList: List<SmartTransfersDetailsPaymentListDTO>? = null
) {
    // Passes 27 values positionally, so this order must match SmartTransferDetailsBO's constructor
    // exactly. Since almost all are Strings, a misplaced limit or date would compile and silently
    // land in the wrong field.
    fun toSmartTransferDetailsBO(): SmartTransferDetailsBO {
        // A null paymentList yields null and an empty one yields an empty list. Each year group
        // converts its own nested items in turn.
        val paymentListBO = paymentList?.map { it.toSmartTransfersDetailsPaymentListBO() }
        return SmartTransferDetailsBO(
            ruleName, installments, consentStart, consentEnd,
            accountNumber, branch, withoutTransactionLimit,
            transactionLimit, totalAuthorizationLimit, dailyLimit,
            dailyQuantityLimit, weeklyLimit, weeklyQuantityLimit,
            monthlyLimit, monthlyQuantityLimit, yearlyLimit,
            yearlyQuantityLimit, authorizationId, receiver,
            pixKey, receiverCpf, receiverInstitution,
            startInstitution, balanceOriginInstitution, transactionDate,
            transactionType, paymentListBO
        )
    }
}
