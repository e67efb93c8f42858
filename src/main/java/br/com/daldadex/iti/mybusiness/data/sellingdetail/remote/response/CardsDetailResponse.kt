/*
 * Gson model of one card in the selling detail answer: a type string and its position among the
 * cards.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class CardsDetailResponse(
    @SerializedName("position") val position: Int = 0,
    @SerializedName("type") val type: String = defaultString()
)
