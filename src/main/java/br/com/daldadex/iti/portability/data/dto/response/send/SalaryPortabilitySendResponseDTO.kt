/*
 * Gson fills this response to a portability send request from Portuguese-keyed JSON. There are two
 * success shapes, under "sucesso" and "sucesso_salario", and both carry the request code. Every
 * field is nullable, so callers must check which block came back before reading it.
 */
package br.com.daldadex.iti.portability.data.dto.response.send

import br.com.daldadex.iti.portability.data.dto.response.error.Error
import com.google.gson.annotations.SerializedName

data class SalaryPortabilitySendResponseDTO(
    @SerializedName("sucesso")
    val success: Success?,
    @SerializedName("sucesso_salario")
    val successCreateAccount: SuccessCreateAccount?,
    @SerializedName("erro")
    val error: Error?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Short success form: the request code plus a creation message.
     */
    data class Success(
        @SerializedName("cod_solicitacao_portabilidade")
        val portabilityRequestCode: String?,
        @SerializedName("mensagem_sucesso_criacao")
        val successCreationMessage: String?
    )

    /**
     * Salary-account success form: agency and account numbers, plus texts for a success screen,
     * its two buttons and a modal.
     */
    data class SuccessCreateAccount(
        @SerializedName("cod_solicitacao_portabilidade")
        val portabilityRequestCode: String?,
        @SerializedName("numero_agencia")
        val agencyValue: String?,
        @SerializedName("numero_conta")
        val accountValue: String?,
        @SerializedName("titulo_sucesso")
        val title: String?,
        @SerializedName("descricao_sucesso")
        val description: String?,
        @SerializedName("nome_botao_primario")
        val buttonPrimaryText: String?,
        @SerializedName("nome_botao_secundario")
        val buttonSecondaryText: String?,
        @SerializedName("titulo_modal")
        val modalTitle: String?,
        @SerializedName("descricao_modal")
        val modalDescription: String?
    )
}
