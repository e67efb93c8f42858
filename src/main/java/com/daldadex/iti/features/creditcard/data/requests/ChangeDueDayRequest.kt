/*
 * A Gson body whose nullable dueDay property is serialized under the newDueDay key.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class ChangeDueDayRequest(
        @SerializedName("newDueDay") private val dueDay: Int?
)
