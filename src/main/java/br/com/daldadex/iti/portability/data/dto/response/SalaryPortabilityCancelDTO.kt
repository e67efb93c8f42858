/*
 * Models the JSON reply to a salary portability cancellation, which Gson fills from Portuguese
 * keys; success, error and status stay null when their key is absent.
 */
package br.com.daldadex.iti.portability.data.dto.response

import br.com.daldadex.iti.portability.data.dto.response.error.Error
import com.google.gson.annotations.SerializedName

data class SalaryPortabilityCancelDTO(
    @SerializedName("sucesso") val success: Success?,
    @SerializedName("erro") val error: Error?,
    @SerializedName("status") val status: String?
) {
    /**
     * The request code is private, so only Gson sets it and outside code cannot read it.
     */
    data class Success(
        @SerializedName("cod_solicitacao_portabilidade") private val portabilityRequestCode: String?,
        @SerializedName("mensagem_sucesso_cancelamento") val successCreationMessage: String?
    )
}
