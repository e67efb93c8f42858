/*
 * Gson model of a call to action; toVO copies text, label, destination and tag one to one into
 * CallToActionVO, nulls included.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.remote.responses

import br.com.daldadex.iti.mybusinesschargeback.data.model.CallToActionVO
import com.google.gson.annotations.SerializedName

data class CallToActionResponse(
    @SerializedName("text") val text: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("destination") val destination: String? = null,
    @SerializedName("tag") val tag: String? = null
) {
    fun toVO() = CallToActionVO(text, label, destination, tag)
}
