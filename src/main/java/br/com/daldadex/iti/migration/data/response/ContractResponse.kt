/*
 * Gson model of a contract screen: header texts, an information block of icon rows, terms as
 * paragraphs, the button's text and whether the contract is accepted. Every field is nullable, so
 * a missing JSON key arrives as null.
 */
package br.com.daldadex.iti.migration.data.response

import com.google.gson.annotations.SerializedName

/** A contract as the server sends it. */
data class ContractResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("information") val information: Information?,
    @SerializedName("terms") val terms: Terms?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("accepted") val accepted: Boolean?
) {
    /**
     * An icon with its rows, each pairing an icon with a description.
     */
    data class Information(
        @SerializedName("icon") val icon: String?,
        @SerializedName("items") val items: List<Item>?
    ) {
        data class Item(
            @SerializedName("icon") val icon: String?,
            @SerializedName("description") val description: String?
        )
    }

    /**
     * Gson keeps the paragraphs in the server's order.
     */
    data class Terms(
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("paragraphs") val paragraphs: List<String>?
    )
}
