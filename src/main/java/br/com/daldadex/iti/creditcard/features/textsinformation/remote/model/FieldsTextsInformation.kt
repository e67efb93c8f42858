/*
 * Models one content field with an id, a label and its ordered description entries.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote.model

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultString

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson uses, keeping
 * these defaults for absent keys.
 */
data class FieldsTextsInformation(
    @SerializedName("id")
    val id: String = defaultString(),
    @SerializedName("label")
    val label: String = defaultString(),
    @SerializedName("descriptions")
    val descriptions: List<DescriptionsTextInformation> = emptyList()
)
