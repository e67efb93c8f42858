/*
 * Gson model of an information item, with an icon, a title and content, shown in the kind of
 * screen that type names.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

/**
 * A JSON answer without a type key keeps BOTTOM_SHEET, which is the only InformationType constant.
 */
data class InformationResponse(
    @SerializedName("type")
    val type: InformationType = InformationType.BOTTOM_SHEET,
    @SerializedName("icon")
    val icon: String = defaultString(),
    @SerializedName("title")
    val title: String = defaultString(),
    @SerializedName("content")
    val content: String = defaultString()
)
