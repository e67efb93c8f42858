package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * The call_to_action object of a button.
 */
data class CallToActionResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("segue")
    val segue: String? = null,
    @SerializedName("tag")
    val tagAction: String? = null
)
