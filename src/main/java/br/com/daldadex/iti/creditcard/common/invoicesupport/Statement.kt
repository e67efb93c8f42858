/*
 * Models one credit card statement as parsed from JSON by Gson, with each constructor property
 * bound to a JSON key through its annotation. Amounts are Double values paired with description
 * strings, and nested types carry the cycle, summary lines, payment options and installment or
 * agreement data. Only the properties typed with a question mark are meant to be absent, and every
 * property is var, so a parsed instance can be changed in place.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection without checking Kotlin nullability, so a key missing from
 * the JSON leaves even a non-null property holding null.
 */
data class Statement(
    @SerializedName("statementId")
    var statementId: String,
    @SerializedName("monthIndex")
    var monthIndex: Int,
    @SerializedName("yearDueDate")
    var yearDueDate: String,
    @SerializedName("cycle")
    var cycle: Cycle,
    @SerializedName("summary")
    var summary: List<Summary>,
    @SerializedName("status")
    var status: StatementStatus,
    @SerializedName("statusDescription")
    var statusDescription: String,
    @SerializedName("monthName")
    var monthName: String,
    @SerializedName("paidAmountBeforeDueDate")
    var paidAmountBeforeDueDate: Double?,
    @SerializedName("currentBalance")
    var currentBalance: Double,
    @SerializedName("minimumPayment")
    var minimumPayment: Double,
    @SerializedName("descriptionMinimumPayment")
    var descriptionMinimumPayment: String,
    @SerializedName("totalDueAmount")
    var totalDueAmount: Double,
    @SerializedName("descriptionTotalDueAmount")
    var descriptionTotalDueAmount: String,
    @SerializedName("minimumUpfrontAmount")
    var minimumUpfrontAmount: Double,
    @SerializedName("descriptionMinimumUpfrontAmount")
    var descriptionMinimumUpfrontAmount: String,
    @SerializedName("maxNumberOfStatements")
    var maxNumberOfStatements: Int,
    @SerializedName("paymentOptions")
    var paymentOptions: List<PaymentOptions>,
    @SerializedName("minimumPayableBalance")
    var minimumPayableBalance: Double,
    @SerializedName("descriptionMinimumPayableBalance")
    var descriptionMinimumPayableBalance: String,
    @SerializedName("typeIdentityScreen")
    var typeIdentityScreen: InvoiceType,
    @SerializedName("installmentInfo")
    var installmentInfo: InstallmentInfo?,
    @SerializedName("maximumUpfrontAmount")
    var maximumUpfrontAmount: Double,
    @SerializedName("agreementInfo")
    var agreementInfo: AgreementInfo?,
    @SerializedName("totalAmountForNextStatements")
    var totalAmountForNextStatements: Double?,
)
