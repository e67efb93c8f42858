/*
 * Gson model of the pix key owner; id and bankAccount also accept client_id and bank_account on
 * read, and the mapper takes clientId, document number, pixName and the account from it.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

data class OwnerDTO(
    @SerializedName(
        value = "id",
        alternate = ["client_id"]
    )
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("document")
    val document: DocumentDTO?,

    @SerializedName(
        value = "bankAccount",
        alternate = ["bank_account"]
    )
    val bankAccount: BankAccountDTO?
)
