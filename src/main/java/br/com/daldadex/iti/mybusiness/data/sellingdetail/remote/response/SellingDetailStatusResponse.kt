/*
 * Holds a selling-detail status block that Gson fills from snake_case JSON keys: icon, title,
 * optional description and call to action, a list of inner details and one optional detail.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys the JSON omits.
 */
data class SellingDetailStatusResponse(
    @SerializedName("icon")
    val icon: String = emptyString(),
    @SerializedName("title")
    val title: String = emptyString(),
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("inner_details")
    val innerDetails: List<SellingDetailStatusDetailResponse> = emptyList(),
    @SerializedName("call_to_action")
    val callToAction: CallToActionResponse? = null,
    @SerializedName("details")
    val details: SellingDetailStatusDetailResponse? = null
)
