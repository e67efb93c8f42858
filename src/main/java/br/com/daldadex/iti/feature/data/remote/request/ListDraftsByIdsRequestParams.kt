/*
 * Gson request body carrying a list of draft ids under key ids.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class ListDraftsByIdsRequestParams(
    @SerializedName("ids")
    private val ids: List<String>
)
