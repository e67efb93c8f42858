/*
 * One party of a payment request: bank account, name and optional CPF, with the account under the
 * JSON key "bankaccount".
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

data class HolderDTO(
    @SerializedName("bankaccount") val bankAccount: TransferValueBankAccountDTO,
    @SerializedName("name") val name: String,
    @SerializedName("cpf") val cpf: String? = null
)
