/*
 * Gson model of the texts-information reply: label, description and items. Every parameter has a
 * default, so a field absent from the JSON keeps its default.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote.model

import com.daldadex.iti.core.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class TextsInformationResponse(
    @SerializedName("label")
    val label: String = defaultString(),
    @SerializedName("description")
    val description: String = defaultString(),
    @SerializedName("items")
    val items: List<FieldsTextsInformation> = emptyList()
)
