/*
 * Gson request body combining ids, a tracking id and a list of Entries.
 */
package br.com.daldadex.iti.financiallife.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each Entries element is written inside the entries array using its own annotated keys.
 */
data class PixNegativeInsightRequest(
    @SerializedName("ids") val ids: List<String>,
    @SerializedName("tracking_id") val trackingId: String,
    @SerializedName("entries") val entries: List<Entries>
)
