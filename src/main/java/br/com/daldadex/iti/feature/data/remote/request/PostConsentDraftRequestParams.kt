/*
 * Request body for posting a consent draft, which Gson serializes with the SerializedName keys;
 * groupingData nests PostDraftGroupingDataRequestParams entries.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class PostConsentDraftRequestParams(
    @SerializedName("brandId")
    val brandId: String,
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("groupingData")
    val groupingData: List<PostDraftGroupingDataRequestParams>,
    @SerializedName("requestDeadline")
    val requestDeadline: Int
)
