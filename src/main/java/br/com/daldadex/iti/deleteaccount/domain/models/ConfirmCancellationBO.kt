/*
 * Gson serializes a reason id and a message under the keys id_razao and mensagem.
 */
package br.com.daldadex.iti.deleteaccount.domain.models

import com.google.gson.annotations.SerializedName

data class ConfirmCancellationBO(
    @SerializedName("id_razao")
    private val reasonId: Int = 0,
    @SerializedName("mensagem")
    private val message: String = ""
)
