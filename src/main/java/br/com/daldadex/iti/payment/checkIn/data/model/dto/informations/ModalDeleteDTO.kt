/*
 * Three texts for a modal (description, title, subtitle) read from JSON, each defaulting to an
 * empty string.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto.informations

import com.google.gson.annotations.SerializedName

data class ModalDeleteDTO(
    @SerializedName("description")
    val description: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("subtitle")
    val subtitle: String = ""
)
