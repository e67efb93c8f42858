/*
 * Models one description entry of a field: a type string, a text value and an optional list of
 * styles, all read from JSON.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote.model

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultString

data class DescriptionsTextInformation(
    @SerializedName("type")
    val type: String = defaultString(),
    @SerializedName("value")
    val value: String = defaultString(),
    @SerializedName("style")
    val style: List<StylesTextInformation>? = emptyList()
)
