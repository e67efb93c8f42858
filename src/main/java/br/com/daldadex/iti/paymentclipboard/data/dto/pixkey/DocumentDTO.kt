/*
 * Gson model of an owner's document; the mapper reads only its number.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

data class DocumentDTO(
    @SerializedName("type")
    val type: String?,
    @SerializedName("number")
    val number: String?
)
