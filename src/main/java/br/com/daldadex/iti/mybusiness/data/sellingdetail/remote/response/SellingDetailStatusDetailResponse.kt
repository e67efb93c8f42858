/*
 * Gson model of one label and value pair of the selling detail status; both fields fall back to
 * their defaults when the keys are absent.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class SellingDetailStatusDetailResponse(
    @SerializedName("label")
    val label: String = defaultString(),
    @SerializedName("value")
    val value: String = defaultString(),
)
