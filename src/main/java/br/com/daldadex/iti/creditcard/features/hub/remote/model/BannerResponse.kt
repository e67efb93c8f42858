/*
 * Holds one hub banner as Gson reads it from JSON. Each SerializedName matches its property, so
 * renaming a property keeps the same JSON key.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Title, subtitle, caption, actionId and trackingTag are declared non-null, and the other six
 * fields may be absent.
 */
data class BannerResponse(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("caption") val caption: String,
    @SerializedName("actionId") val actionId: String,
    @SerializedName("description") val description: String?,
    @SerializedName("buttonLabel") val buttonLabel: String?,
    @SerializedName("bottomLabel") val bottomLabel: String?,
    @SerializedName("illustration") val illustration: String?,
    @SerializedName("backgroundImage") val backgroundImage: String?,
    @SerializedName("style") val style: String?,
    @SerializedName("trackingTag") val trackingTag: String
)
