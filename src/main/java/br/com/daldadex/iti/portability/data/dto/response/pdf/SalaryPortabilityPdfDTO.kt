/*
 * Gson maps a PDF response here; success, error and status are separate nullable fields, and any
 * may be absent.
 */
package br.com.daldadex.iti.portability.data.dto.response.pdf

import br.com.daldadex.iti.portability.data.dto.response.error.Error
import com.google.gson.annotations.SerializedName

data class SalaryPortabilityPdfDTO(
    @SerializedName("sucesso")
    val success: SuccessPdf?,
    @SerializedName("erro")
    val error: Error?,
    @SerializedName("status")
    val status: String?
)
