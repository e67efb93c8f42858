/*
 * Gson model pairing a scenario id, matched through the PaymentScenarioTypes string mappings, with
 * its subtitle and complement text.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class PaymentScenariosResponse(
    @SerializedName("id") val id: PaymentScenarioTypes,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("complementText") val complementText: String
)
