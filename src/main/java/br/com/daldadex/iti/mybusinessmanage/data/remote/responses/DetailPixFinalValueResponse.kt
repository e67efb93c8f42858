/*
 * Final value of a Pix detail as title and value strings, both falling back to defaultString().
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class DetailPixFinalValueResponse(
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("value") val value: String = defaultString()
)
