/*
 * Gson model of the contestation screen's payload. Every field and nested part is nullable with a
 * null default, so a key missing from the JSON just leaves null. ContestationMapper turns it into
 * view objects.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote

import br.com.daldadex.iti.mybusinesschargeback.data.ButtonResponse
import com.google.gson.annotations.SerializedName

data class ChargeBackContestationResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("alert") val alert: AlertResponse? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("files") val files: CardFileResponse? = null,
    @SerializedName("comment") val comment: CommentResponse? = null,
    @SerializedName("button") val button: ButtonResponse? = null
) {
    data class AlertResponse(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null
    )

    data class CardFileResponse(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("description") val description: String? = null
    )

    /**
     * characterQuantity is read from character_quantity and stays null when that key is absent.
     */
    data class CommentResponse(
        @SerializedName("character_quantity") val characterQuantity: Int? = null,
        @SerializedName("description") val description: String? = null
    )
}
