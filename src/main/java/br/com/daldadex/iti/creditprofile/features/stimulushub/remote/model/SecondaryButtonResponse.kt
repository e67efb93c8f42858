/*
 * Gson model of a secondary button, holding its title and tracker, each with an emptyString()
 * default.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class SecondaryButtonResponse(
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("tracker") val tracker: String = emptyString()
)
