/*
 * The PDF body holds just the portability request id.
 */
package br.com.daldadex.iti.portability.data.dto.request

import com.google.gson.annotations.SerializedName

data class SalaryPortabilityPdfRequest(
    @SerializedName("id_solicitacao_portabilidade") val pdfId: String
)
