/*
 * The hub response holds items under "sucesso", an error under "erro", and a status string. Each
 * item nests its history entries and its buttons. Every field is nullable, so an absent key
 * arrives as null.
 */
package br.com.daldadex.iti.portability.data.dto.response.hub

import br.com.daldadex.iti.portability.data.dto.response.error.Error
import com.google.gson.annotations.SerializedName

data class SalaryPortabilityHubDTO(
    @SerializedName("sucesso") val items: List<Success>?,
    @SerializedName("erro") val error: Error?,
    @SerializedName("status") val status: String?
) {
    /**
     * portabilityRequestId is read from "cod_solicitacao_portabilidade".
     */
    data class Success(
        @SerializedName("nome_instituicao") val bankName: String?,
        @SerializedName("cnpj") val cnpj: String?,
        @SerializedName("cod_solicitacao_portabilidade") val portabilityRequestId: String?,
        @SerializedName("razao_social") val corporate: String?,
        @SerializedName("historico") val historic: List<Historic>?,
        @SerializedName("botoes") val buttons: List<Button>?
    )

    /**
     * counter and date stay plain strings; nothing here parses them.
     */
    data class Historic(
        @SerializedName("titulo") val title: String?,
        @SerializedName("descricao") val description: String?,
        @SerializedName("contador") val counter: String?,
        @SerializedName("data") val date: String?
    )

    /**
     * The button's action arrives as a string and is left to the caller to interpret.
     */
    data class Button(
        @SerializedName("texto_botao") val buttonText: String?,
        @SerializedName("acao_botao") val buttonAction: String?
    )
}
