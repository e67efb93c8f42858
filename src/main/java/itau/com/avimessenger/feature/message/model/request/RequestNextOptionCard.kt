/*
 * Gson request body for a next-option-card event, reusing the response-side ResponseDataCard model
 * as its data payload.
 */
package itau.com.avimessenger.feature.message.model.request

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.feature.message.model.response.ResponseDataCard

/**
 * Only from and data are nullable, and under Gson's defaults a null value leaves that key out of
 * the JSON.
 */
data class RequestNextOptionCard(
    @SerializedName("event")
    val event: String,
    @SerializedName("from")
    val from: String?,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: ResponseDataCard?)
