/*
 * Holds the parsed rate payload: fees, settlement deadlines, installment fees, sale limits, a
 * banner value, technology toggles and link rules. Gson fills each field from the snake_case JSON
 * key named in its SerializedName. The nested classes carry no logic and are filled only when Gson
 * parses the outer object.
 */
package br.com.daldadex.iti.salelink.data.dtos.responses

import br.com.daldadex.iti.salelink.enums.MyBusinessPotentialTechnologiesEnum
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves a non-null property null
 * despite its Kotlin type.
 */
data class MyBusinessRateResponse(
    @SerializedName("fees") val fees: FeesResponse,
    @SerializedName("deadline_in_days") val deadlineInDays: DeadlineInDaysResponse,
    @SerializedName("credit_installments") val creditInstallments: List<CreditInstallmentResponse>,
    @SerializedName("sale_limit") val saleLimit: SaleLimitResponse,
    @SerializedName("notification_banner") val notificationBanner: Int,
    @SerializedName("enable_potential_technologies") val enablePotentialTechnologies: List<EnablePotentialTechnologiesResponse>,
    @SerializedName("payment_link_rules") val paymentLinkRules: LinkRuleResponse
) {
    data class SaleLimitResponse(
        @SerializedName("pos_terminal") val posTerminal: Double,
        @SerializedName("payment_link") val paymentLink: Double,
        @SerializedName("contactless_card") val contactlessCard: Double,
        @SerializedName("contactless_wallet") val contactlessWallet: Double
    )

    data class DeadlineInDaysResponse(
        @SerializedName("pix") val pix: Int,
        @SerializedName("debit_card") val debitCard: Int,
        @SerializedName("debit_caixa_tem") val debitCaixaTem: Int,
        @SerializedName("credit_card") val creditCard: Int
    )

    /**
     * One entry per installment count, kept in the JSON array's order.
     */
    data class CreditInstallmentResponse(
        @SerializedName("times") val times: Int,
        @SerializedName("fee") val fee: Double
    )

    data class FeesResponse(
        @SerializedName("pix") val pix: Double,
        @SerializedName("debit_card") val debitCard: Double,
        @SerializedName("debit_caixa_tem") val debitCaixaTem: Double,
        @SerializedName("credit_card") val creditCard: Double,
        @SerializedName("credit_card_installment") val creditCardInstallment: Double
    )

    /**
     * Gson reads a type string that matches no enum constant as null.
     */
    data class EnablePotentialTechnologiesResponse(
        @SerializedName("type") val type: MyBusinessPotentialTechnologiesEnum,
        @SerializedName("enable") val enable: Boolean,
        @SerializedName("title") val title: String
    )
}
