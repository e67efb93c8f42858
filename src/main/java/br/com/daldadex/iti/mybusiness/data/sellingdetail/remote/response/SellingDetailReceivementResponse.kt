/*
 * Holds a receivement section of a selling-detail reply, with an icon, a title and a list read
 * from the JSON key receivements into the singular-named receivement property. Two instances
 * compare by the value of these three fields.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

class SellingDetailReceivementResponse(
    @SerializedName("icon")
    val icon: String = defaultString(),

    @SerializedName("title")
    val title: String = defaultString(),

    @SerializedName("receivements")
    val receivement: List<ReceivementResponse> = listOf()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellingDetailReceivementResponse) return false

        // Element order in receivement matters here, as it does in any List comparison.
        return this.icon == other.icon &&
                this.title == other.title &&
                this.receivement == other.receivement
    }

    override fun hashCode(): Int {
        // The hash is built from the same three fields that equals checks, which keeps the two
        // consistent.
        var result = icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + receivement.hashCode()
        return result
    }

    override fun toString(): String {
        return "SellingDetailReceivementResponse(" +
            "icon=$icon, title=$title, receivement=$receivement" +
            ")"
    }
}
