/*
 * Every field is nullable. Gson leaves a key that is missing from the response as null, so each
 * field needs a null check before use.
 */
package br.com.daldadex.iti.portability.data.dto.response.error

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("codigo") val code: String?,
    @SerializedName("titulo") val title: String?,
    @SerializedName("mensagem") val message: String?,
    @SerializedName("imagem") val image: String?,
    @SerializedName("texto_botao") val buttonText: String?,
    @SerializedName("botao_fechar") val hasCloseButton: Boolean?,
    @SerializedName("acao_botao") val buttonAction: String?,
    @SerializedName("acao_botao_fechar") val closeButtonAction: String?
)
