/*
 * A Gson body holding one category string under the category key.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class CategoryTextsInformation(
        @SerializedName("category") private val category: String
)
