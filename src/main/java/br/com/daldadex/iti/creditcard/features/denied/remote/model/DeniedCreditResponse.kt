/*
 * Top-level Gson model that getNegatedScreenContent returns, holding a SubtitleResponse and a list
 * of ItemCardsResponse cards under the JSON keys shown.
 */
package br.com.daldadex.iti.creditcard.features.denied.remote.model

import com.google.gson.annotations.SerializedName

data class DeniedCreditResponse (


    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: SubtitleResponse,

    @SerializedName("sectionTitle")
    val sectionTitle: String,

    @SerializedName("cards")
    val cards: List<ItemCardsResponse>

)
