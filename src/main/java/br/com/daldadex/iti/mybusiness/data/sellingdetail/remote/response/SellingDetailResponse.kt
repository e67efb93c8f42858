/*
 * Gson model of the whole selling detail answer: a title, one information block, and the lists of
 * buttons, cards and actions to render. A missing list defaults to empty, so readers can iterate
 * without null checks.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.mybusiness.data.remote.responses.ActionResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class SellingDetailResponse(
    @SerializedName("title")
    val title: String = emptyString(),
    @SerializedName("information")
    val information: InformationDetailResponse = InformationDetailResponse(),
    @SerializedName("buttons")
    val buttons: List<ButtonsDetailResponse> = emptyList(),
    @SerializedName("cards")
    val cards: List<CardsDetailResponse> = emptyList(),
    @SerializedName("actions")
    val actions: List<ActionResponse> = emptyList(),
)
