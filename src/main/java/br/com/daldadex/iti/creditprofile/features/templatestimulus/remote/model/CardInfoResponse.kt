/*
 * Gson model of the success screen's card: level, title, picture type and picture. Message and
 * footer message are the only fields that may be null.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class CardInfoResponse(
    @SerializedName("level") val level: Int,
    @SerializedName("title") val title: String,
    @SerializedName("pictureType") val pictureType: String,
    @SerializedName("picture") val picture: String,
    @SerializedName("message") val message: String?,
    @SerializedName("footerMessage") val footerMessage: String?
)
