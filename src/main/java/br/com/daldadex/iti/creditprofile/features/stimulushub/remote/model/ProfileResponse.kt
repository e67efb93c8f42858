/*
 * Gson model of the hub's profile block. The Kotlin names differ from the JSON keys: displayName
 * becomes title, pictureType becomes type, picture becomes content and screenTag becomes
 * trackingName. Only content may be null.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("level") val level: Int = 1,
    @SerializedName("displayName") val title: String = emptyString(),
    @SerializedName("description") val description: String = emptyString(),
    @SerializedName("pictureType") val type: String = emptyString(),
    @SerializedName("picture") val content: String? = null,
    @SerializedName("screenTag") val trackingName: String = emptyString()
)
