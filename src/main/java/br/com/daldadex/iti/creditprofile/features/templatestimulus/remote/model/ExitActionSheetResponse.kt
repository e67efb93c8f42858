/*
 * Gson model of an exit sheet's title and message, both nullable.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class ExitActionSheetResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?
)
