/*
 * Holds the title and message of the exit sheet in the credit profile reply.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class ExitActionSheetResponse(
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String
)
