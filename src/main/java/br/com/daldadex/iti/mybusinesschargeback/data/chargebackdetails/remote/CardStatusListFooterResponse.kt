/*
 * A Gson-mapped footer label and value for a status card, which `toVO` converts into the
 * view-layer `CardStatusListFooterVO`.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import br.com.daldadex.iti.mybusinesschargeback.data.model.CardStatusListFooterVO
import com.google.gson.annotations.SerializedName

data class CardStatusListFooterResponse(
    @SerializedName("label")
    val label: String? = null,

    @SerializedName("value")
    val value: String? = null
) {
    /**
     * Copies both fields in order with no null handling, so missing values stay null.
     */
    fun toVO(): CardStatusListFooterVO {
        return CardStatusListFooterVO(
            label,
            value
        )
    }
}
