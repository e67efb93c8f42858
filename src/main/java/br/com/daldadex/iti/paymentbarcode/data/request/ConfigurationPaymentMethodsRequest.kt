/*
 * Sets which checks a payment-methods request asks for, as four nullable flags.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

/**
 * When omitted, card status, limits and toggles default to true, and tax defaults to false.
 */
class ConfigurationPaymentMethodsRequest(
    @SerializedName("validate_status_card")
    val validateStatusCard: Boolean? = true,

    @SerializedName("validate_limits")
    val validateLimits: Boolean? = true,

    @SerializedName("validate_tax")
    val validateTax: Boolean? = false,

    @SerializedName("validate_toggles")
    val validateToggles: Boolean? = true
)
