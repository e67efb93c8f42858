/*
 * Holds the string that Gson reads from the JSON key data, exposed here as htmlFile.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class GetHtmlFileResponse(
    @SerializedName("data")
    var htmlFile: String
)
