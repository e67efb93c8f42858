/*
 * Gson request body carrying a single draft id under key draftId.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class DeleteDraftRequestParams(
    @SerializedName("draftId")
    private val draftId: String
)
