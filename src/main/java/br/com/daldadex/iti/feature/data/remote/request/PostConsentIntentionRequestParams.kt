/*
 * Gson request body holding a single draftId under the JSON key draftId.
 */
package br.com.daldadex.iti.feature.data.remote.request

import com.google.gson.annotations.SerializedName

data class PostConsentIntentionRequestParams(
    @SerializedName("draftId")
    val draftId: String
)
