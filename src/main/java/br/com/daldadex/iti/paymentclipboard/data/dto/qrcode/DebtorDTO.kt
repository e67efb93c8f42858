/*
 * Gson-mapped debtor with a document and a name, both defaulting to empty strings.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

data class DebtorDTO(
    @SerializedName("document")
    val document : String? = "",
    @SerializedName("name")
    val name : String? = ""
)
