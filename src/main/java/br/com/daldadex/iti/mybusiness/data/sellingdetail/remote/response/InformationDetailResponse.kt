/*
 * Gson model of the information block in the selling detail answer, where each field is a string
 * with a default.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

/**
 * The nsu property is read from the JSON key value, not from a key named nsu.
 */
data class InformationDetailResponse(
    @SerializedName("icon") val icon: String = defaultString(),
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("description") val description: String = defaultString(),
    @SerializedName("value") val nsu: String = defaultString(),
    @SerializedName("date") val date: String = defaultString()
) {
    /**
     * Replaces the data class's generated toString with a hand-built string that holds all five
     * field values.
     */
    override fun toString(): String =
        "InformationDetailResponse(icon=" + icon + ", title=" + title + ", description=" + description + "" + nsu +
            ", date=" + date + ")"
}
