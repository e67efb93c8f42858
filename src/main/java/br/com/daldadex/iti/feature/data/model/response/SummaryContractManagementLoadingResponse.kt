/*
 * Describes the JSON of a contract's details as nested classes that Gson fills by their
 * @SerializedName keys, so a property can be renamed freely but changing a key string breaks the
 * mapping. The root holds one ContractDetails, which holds one of each other nested class. Gson
 * sets fields by reflection, so a key missing from the JSON can leave a non-null-typed object
 * field null.
 */
package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** The details of a contract: values, rates, payment plan, overdue costs and automatic debit. */
data class SummaryContractManagementLoadingResponse(
    @SerializedName("contractDetails") val contractDetails: ContractDetails
) {
    /**
     * Amounts are Doubles, so sums or differences of them carry binary rounding.
     */
    data class ContractDetails(
        @SerializedName("requestedValue") val requestedValue: Double,
        @SerializedName("totalValue") val totalValue: Double,
        @SerializedName("details") val details: Details,
        @SerializedName("tec") val tec: Tec,
        @SerializedName("paymentPlan") val paymentPlan: PaymentPlan,
        @SerializedName("overdue") val overdue: Overdue,
        @SerializedName("productCode") val productCode: Int,
        @SerializedName("automaticDebit") val automaticDebit: AutomaticDebit
    )

    /**
     * Each ...Perc field pairs with the value of the same stem (taxValue, iofValue, financedValue,
     * and requestedValue on ContractDetails); the two show flags are used as sent.
     */
    data class Details(
        @SerializedName("iofValue") val iofValue: Double,
        @SerializedName("financedValue") val financedValue: Double,
        @SerializedName("monthlyInterestRate") val monthlyInterestRate: Double,
        @SerializedName("annualInterestRate") val annualInterestRate: Double,
        @SerializedName("interestValue") val interestValue: Double,
        @SerializedName("taxValue") val taxValue: Double,
        @SerializedName("taxValuePerc") val taxValuePerc: Double,
        @SerializedName("iofValuePerc") val iofValuePerc: Double,
        @SerializedName("requestedValuePerc") val requestedValuePerc: Double,
        @SerializedName("financedValuePerc") val financedValuePerc: Double,
        @SerializedName("showTotalTributeIOF") val showTotalTributeIOF: Boolean,
        @SerializedName("showTotalTributeTAC") val showTotalTributeTAC: Boolean
    )

    data class Tec(
        @SerializedName("monthlyTec") val monthlyTec: Double,
        @SerializedName("annualTec") val annualTec: Double
    )

    /**
     * Dates stay as the strings the server sends, and any parsing is left to whoever reads them.
     */
    data class PaymentPlan(
        @SerializedName("numberOfInstallments") val numberOfInstallments: Int,
        @SerializedName("installmentValue") val installmentValue: Double,
        @SerializedName("contractDate") val contractDate: String,
        @SerializedName("firstInstallmentDueDate") val firstInstallmentDueDate: String,
        @SerializedName("lastInstallmentDueDate") val lastInstallmentDueDate: String
    )

    data class Overdue(
        @SerializedName("fineRate") val fineRate: Double,
        @SerializedName("monthlyMoratoriumRate") val monthlyMoratoriumRate: Double
    )

    data class AutomaticDebit(
        @SerializedName("isChecked") val isChecked: Boolean
    )
}
