/*
 * Holds a nullable paymentId that Gson serializes under key paymentId.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.request

import com.google.gson.annotations.SerializedName

data class TimelineDetailRequest(
    @SerializedName("paymentId")
    var paymentId: String?
)
