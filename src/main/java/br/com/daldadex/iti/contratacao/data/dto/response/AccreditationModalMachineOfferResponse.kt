/*
 * Gson model of a machine offer modal, carrying a title, description, image, tag, footer text and
 * a shared button model.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * All six fields default to null, and "footer_description" maps to footerDescription.
 */
data class AccreditationModalMachineOfferResponse(
    @SerializedName("button")
    val button: AccreditationButtonResponse? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("footer_description")
    val footerDescription: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("title")
    val title: String? = null
)
