/*
 * Builds the POST body: a JSON object whose categories array lists the requested categories.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote.model

import com.google.gson.annotations.SerializedName

data class TextsInformationRequest(
    @SerializedName("categories")
    private val categories: List<CategoryTextsInformation>
)
