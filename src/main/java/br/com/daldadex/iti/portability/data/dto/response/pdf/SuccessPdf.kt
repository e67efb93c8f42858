/*
 * Holds the PDF payload as a string, null when the key is missing.
 */
package br.com.daldadex.iti.portability.data.dto.response.pdf

import com.google.gson.annotations.SerializedName

data class SuccessPdf(
    @SerializedName("pdf")
    val pdf: String?
)
