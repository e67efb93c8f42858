/*
 * Gson maps the JSON strings "1", "2" and "3" to FIRST, SECOND and LAST.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

enum class TrackingStep {
    @SerializedName("1")
    FIRST,
    @SerializedName("2")
    SECOND,
    @SerializedName("3")
    LAST
}
