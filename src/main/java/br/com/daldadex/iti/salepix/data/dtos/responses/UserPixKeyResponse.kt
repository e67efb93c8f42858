/*
 * Gson model of a user's Pix key, with a default flag, its type and an optional owner whose
 * document holds a number and type.
 */
package br.com.daldadex.iti.salepix.data.dtos.responses

import br.com.daldadex.iti.salepix.enums.PixKeyTypeEnum

import com.google.gson.annotations.SerializedName

data class UserPixKeyResponse(
    // indica se é a chave principal do usuário
    @SerializedName("default")
    val default: Boolean,
    @SerializedName("key")
    val key: String,
    @SerializedName("owner")
    val owner: Owner?,
    @SerializedName("type")
    val type: PixKeyTypeEnum
) {

    data class Owner(
        @SerializedName("document")
        val document: Document?
    ) {

        /**
         * The document type is a plain string here, while the key type uses an enum.
         */
        data class Document(
            @SerializedName("number")
            val number: String?,
            @SerializedName("type")
            val type: String?,
        )

    }

}
