/*
 * Carries optional display strings, a list of tip items and a button description parsed from JSON,
 * all defaulting to null. equals, hashCode and toString walk the same seven properties. Comparing
 * the list and button therefore depends on the equals of AccreditationSoldWonTipsResponse and
 * AccreditationButtonResponse.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class AccreditationSoldWonResponse(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("installments")
    val installments: String? = null,
    @SerializedName("in_cash")
    val inCash: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("list")
    val list: List<AccreditationSoldWonTipsResponse>? = null,
    @SerializedName("button")
    val button: AccreditationButtonResponse? = null,
    @SerializedName("tag")
    val tag: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccreditationSoldWonResponse) return false

        if (image != other.image) return false
        if (installments != other.installments) return false
        if (inCash != other.inCash) return false
        if (title != other.title) return false
        // Lists compare element by element in order, so the same tips in a different order make
        // two responses unequal.
        if (list != other.list) return false
        if (button != other.button) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null property adds 0. With only title set, the result is title.hashCode() times
        // 29791 (31 cubed, one factor for each later step), wrapping on Int overflow.
        var result = image.hashCode()
        result = 31 * result + installments.hashCode()
        result = 31 * result + inCash.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccreditationSoldWonResponse(image=$image, installments=$installments, inCash=$inCash, title=$title, list=$list, button=$button, tag=$tag)"
    }


}
