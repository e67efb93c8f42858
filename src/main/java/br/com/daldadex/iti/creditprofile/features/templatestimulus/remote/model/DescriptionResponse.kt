/*
 * Gson model of a description, made of a list of texts and an integer spaceBetween.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class DescriptionResponse(
    @SerializedName("texts") val texts: List<String>,
    @SerializedName("spaceBetween") val spaceBetween: Int
)
