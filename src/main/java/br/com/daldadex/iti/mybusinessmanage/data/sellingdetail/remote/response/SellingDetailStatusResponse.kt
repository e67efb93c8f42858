/*
 * Status card of a sale as the server sends it. The list of lines comes from "inner_details",
 * while the "details" key holds one optional line, not a list. type stays a raw string here;
 * SellingDetailStatusVO holds it as a nullable SellingDetailStatusType.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.CallToActionResponse
import com.google.gson.annotations.SerializedName

data class SellingDetailStatusResponse(
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("inner_details")
    val innerDetails: List<SellingDetailStatusDetailResponse> = emptyList(),
    @SerializedName("call_to_action")
    val callToAction: CallToActionResponse? = null,
    @SerializedName("details")
    val details: SellingDetailStatusDetailResponse? = null
)
