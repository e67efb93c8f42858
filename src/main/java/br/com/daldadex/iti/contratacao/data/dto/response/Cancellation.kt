/*
 * Gson-mapped cancellation entry pairing a nullable id with a nullable title.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class Cancellation(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?
)
