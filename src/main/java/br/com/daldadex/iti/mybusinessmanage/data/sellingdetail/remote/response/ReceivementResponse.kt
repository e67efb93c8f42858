/*
 * Gson maps one receivement entry from JSON into text fields, with an optional nested information
 * block.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultValue

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson calls,
 * which keeps the defaults for keys missing from the JSON.
 */
data class ReceivementResponse(
    @SerializedName("icon")
    val icon: String = defaultValue(),
    @SerializedName("date")
    val date: String = defaultValue(),
    @SerializedName("status")
    val status: String = defaultValue(),
    @SerializedName("value")
    val value: String = defaultValue(),
    @SerializedName("information")
    val information: InformationResponse? = null
)
