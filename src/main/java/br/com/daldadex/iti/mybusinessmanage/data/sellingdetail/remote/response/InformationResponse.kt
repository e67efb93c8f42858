/*
 * Gson fills this selling-detail information model from JSON, and each field is nullable, so a
 * missing key leaves it null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import com.google.gson.annotations.SerializedName

data class InformationResponse(
    @SerializedName("type")
    val type: InformationType?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?
)
