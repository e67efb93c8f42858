/*
 * Gson model of the user's profile. Gson fills the fields without running Kotlin's null checks, so
 * if one is absent, level reads 0 and the strings read null despite their types.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("level") val level: Int,
    @SerializedName("name") val name: String,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("pictureType") val pictureType: String,
    @SerializedName("picture") val picture: String?
)
