/*
 * Gson model carrying only a title, which defaults to an empty string.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.emptyString

data class ConfirmReissueReasonResponse(
    @SerializedName("title")
    val title: String = emptyString()
)
