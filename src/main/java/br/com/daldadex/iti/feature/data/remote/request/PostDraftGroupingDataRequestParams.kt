/*
 * One groupingData entry of the consent draft body, which Gson serializes as two integer code
 * fields.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class PostDraftGroupingDataRequestParams(
    @SerializedName("dataRelationCode")
    val dataRelationCode: Int,
    @SerializedName("subDataRelationCode")
    val subDataRelationCode: Int
)
