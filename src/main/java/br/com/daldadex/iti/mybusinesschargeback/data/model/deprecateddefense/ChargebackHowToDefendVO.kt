/*
 * Parsed by Gson straight from the how-to-defend endpoint, with no mapper in between; each field
 * is nullable, and missing keys stay null.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.deprecateddefense

import com.google.gson.annotations.SerializedName

/** How to defend a chargeback: the steps, where to e-mail the documents, and help about them. */
data class ChargebackHowToDefendVO(
    @SerializedName("screen_name") val screenName: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("descriptions") val descriptions: List<String>? = null,
    @SerializedName("card_email") val cardEmail: CardEmailVO? = null,
    @SerializedName("card_help") val cardHelp: CardHelpVO? = null
) {
    /**
     * The e-mail card: address, text and icon string, all optional.
     */
    data class CardEmailVO(
        @SerializedName("email") val email: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("icon") val icon: String? = null
    )

    /**
     * The help card's title and text.
     */
    data class CardHelpVO(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null
    )
}
