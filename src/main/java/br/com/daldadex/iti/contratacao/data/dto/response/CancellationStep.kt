/*
 * Gson-mapped cancellation step holding a title and description, both nullable.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class CancellationStep(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
)
