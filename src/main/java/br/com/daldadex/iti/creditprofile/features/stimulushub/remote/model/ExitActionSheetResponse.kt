/*
 * Gson model of an exit action sheet. Every field has a default, so absent keys keep
 * defaultString(). The JSON key "tracker" fills the private screenTag.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class ExitActionSheetResponse(
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("message") val message: String = defaultString(),
    @SerializedName("tracker") private val screenTag: String = defaultString()
)
