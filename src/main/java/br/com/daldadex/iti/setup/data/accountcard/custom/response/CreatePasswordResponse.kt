/*
 * Maps the create-password screen texts read from JSON into the domain model.
 */
package br.com.daldadex.iti.setup.data.accountcard.custom.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.CreatePasswordBO
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key the JSON lacks keeps defaultString().
 */
data class CreatePasswordResponse(
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("subtitle1") val subtitle1: String = defaultString(),
    @SerializedName("subtitle2") val subtitle2: String = defaultString()
) {
    fun toBO() = CreatePasswordBO(title, subtitle1, subtitle2)
}
