/*
 * A Gson feedback body in which id, flow and action are required strings, while category and
 * categoryOption may be null.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class FeedbackSendRequest(
        @SerializedName("id") private var id: String,
        @SerializedName("flow") private var flow: String,
        @SerializedName("action") private var action: String,
        @SerializedName("category") private var category: String?,
        @SerializedName("categoryOption") private var categoryOption: String?
)
