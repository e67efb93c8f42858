/*
 * One line of a Pix detail: the JSON "title" key is read into label, paired with value and a
 * position defaulting to 0.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class DetailPixDetailsResponse(
    @SerializedName("title") val label: String = defaultString(),
    @SerializedName("value") val value: String = defaultString(),
    @SerializedName("position") val position: Int = 0
)
