/*
 * Wraps one category name, written under the category key of a request.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote.model

import com.google.gson.annotations.SerializedName

data class CategoryTextsInformation(
    @SerializedName("category")
    private val category: String? = null
)
