/*
 * Holds one title and value text pair, read by Gson from the "title" and "value" JSON keys of a
 * selling detail status response.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultValue
import com.google.gson.annotations.SerializedName

data class SellingDetailStatusDetailResponse(
    @SerializedName("title")
    val title: String = defaultValue(),
    @SerializedName("value")
    val value: String = defaultValue(),
)
