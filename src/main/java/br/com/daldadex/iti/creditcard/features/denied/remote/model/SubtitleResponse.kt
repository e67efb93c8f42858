/*
 * Gson model of the subtitle block, holding its content text and a list of spotlight strings.
 */
package br.com.daldadex.iti.creditcard.features.denied.remote.model

import com.google.gson.annotations.SerializedName

data class SubtitleResponse (

    @SerializedName("content")
    val content: String,
    @SerializedName("spotlights")
    val spotlights : List<String>

)
