/*
 * Gson bodies for the sale link and business services, with @SerializedName mapping each
 * snake_case JSON key onto a Kotlin property. Only LinkRuleResponse declares its fields nullable.
 * Its value is a BigDecimal, which keeps the service's decimal exact until it is mapped into
 * LinkRule.amount as text.
 */
package br.com.daldadex.iti.salelink.data.dtos.responses

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class LinkRuleResponse(
    @SerializedName("rule_id") val ruleId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: BigDecimal?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("description") val description: String?
)

/**
 * Describes one installment option returned for a sale value: the number of installments, the
 * value of each, and the rate applied.
 */
data class InstallmentOptionResponse(
    @SerializedName("installments") val installments: Int,
    @SerializedName("installment_value") val installmentValue: Double,
    @SerializedName("installment_tax") val installmentTax: Double
)

/**
 * Holds the installment rate, the default card rate, and how many days each kind of card sale
 * takes to be received.
 */
data class InstallmentRateResponse(
    @SerializedName("installment_tax") val installmentTax: Double,
    @SerializedName("default_credit_card_tax") val defaultCreditCardTax: Double,
    @SerializedName("receive_credit_card_in_days") val receiveCreditCardInDays: Int,
    @SerializedName("receive_installment_credit_card_in_days") val receiveInstallmentCreditCardInDays: Int
)

data class LinkExpirationTimeOptionResponse(
    @SerializedName("days") val days: Int,
    @SerializedName("label") val label: String
)

/**
 * The created link's id, full and short addresses and title, in the same shape as the Link model.
 */
data class LinkResponse(
    @SerializedName("link_id") val linkId: String,
    @SerializedName("url") val url: String,
    @SerializedName("short_url") val shortUrl: String,
    @SerializedName("title") val title: String
)
