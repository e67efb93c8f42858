/*
 * Gson request body carrying a list of message ids.
 */
package br.com.daldadex.iti.financiallife.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * messageIds is written as an array under the singular key id.
 */
data class MarkMessageAsReadRequest (
    @SerializedName("id") val messageIds: List<String>
)
