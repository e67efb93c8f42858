/*
 * Holds the title and screen tag of the first-access content in the credit profile reply.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class FirstAccessScreenContentProfileResponse(
    @SerializedName("title") val title: String,
    @SerializedName("screenTag") val screenTag: String
)
