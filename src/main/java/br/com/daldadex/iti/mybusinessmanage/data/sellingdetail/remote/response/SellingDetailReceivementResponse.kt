/*
 * Gson maps a JSON object with the keys icon, title and receivements onto this class, with
 * receivements read into the receivement list. A key left out of the JSON keeps its default.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class SellingDetailReceivementResponse(
    @SerializedName("icon")
    val icon: String = emptyString(),
    @SerializedName("title")
    val title: String = emptyString(),
    @SerializedName("receivements")
    val receivement: List<ReceivementResponse> = emptyList(),
)

{
    override fun toString(): String = "$icon, title=$title, receivement=$receivement)"
}
