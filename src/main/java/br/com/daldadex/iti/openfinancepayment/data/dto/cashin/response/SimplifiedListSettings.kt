/*
 * Gson model for the simplified-list settings, where each section (full-list button, payment
 * limits, redirect banner) is nullable and may be absent from the JSON.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import com.google.gson.annotations.SerializedName

data class SimplifiedListSettings(
    @SerializedName("fullList") val fullList: SimplifiedListSettingsButton?,
    @SerializedName("payment") val paymentLimits: SimplifiedListSettingsPayment?,
    @SerializedName("redirectionBanner") val redirectBanner: SimplifiedListRedirectBanner?
)
