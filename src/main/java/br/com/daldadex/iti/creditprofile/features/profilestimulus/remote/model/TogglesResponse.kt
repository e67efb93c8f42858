/*
 * Gson model of a stimulus's toggles: a nullable journey flag and a string under the key
 * "android".
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class TogglesResponse(
    @SerializedName("journeyEnabled") val journeyEnabled: Boolean?,
    @SerializedName("android") val android: String?
)
