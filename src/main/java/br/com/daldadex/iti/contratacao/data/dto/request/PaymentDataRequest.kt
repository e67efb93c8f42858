/*
 * Payment data body; card id and type default to null, while installments defaults to 0 and is
 * always sent.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import com.google.gson.annotations.SerializedName

data class PaymentDataRequest(
    @SerializedName("card_id")
    private val cardId: String? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("installments")
    private val installments: Int = 0
)
