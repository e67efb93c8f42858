/*
 * Holds one hub card read from JSON through Gson's SerializedName keys: an icon token, title,
 * description and optional tag. The raw icon field stays private and is read only through
 * iconToken. Because of that, equals, hashCode and toString all see a resolved icon rather than
 * null. Two cards are equal by value over these four fields.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui.custom.IconHolderCardsBase
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

class HubContentResponse(
    @SerializedName("iconToken")
    private val iconTokenValue: IconHolderCardsBase? = IconHolderCardsBase.IDS_SPOTICON_OPEN_FINANCE,
    @SerializedName("title")
    val title: String = emptyString(),
    @SerializedName("description")
    val description: String = emptyString(),
    @SerializedName("tag")
    val tag: String? = emptyString()
) {
    // Gson reads a token that matches no constant as null; such a card gets the open finance icon.
    val iconToken: IconHolderCardsBase get() = iconTokenValue ?: IconHolderCardsBase.IDS_SPOTICON_OPEN_FINANCE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HubContentResponse) return false

        // This compares the resolved icons, so a card whose token came in as null equals one that
        // carries the open finance token outright.
        if (iconToken != other.iconToken) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // This hashes the same fields and the same resolved icon that equals compares, so equal
        // cards always hash alike.
        var result = iconToken.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HubContentResponse(iconToken=$iconToken, title=$title, description=$description, tag=$tag)"
    }

}
