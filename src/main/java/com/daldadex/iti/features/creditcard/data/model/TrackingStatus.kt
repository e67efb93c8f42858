/*
 * Progress state of a tracking entry, which Gson maps from identical JSON strings.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

enum class TrackingStatus {
    @SerializedName("FINISHED")
    FINISHED,
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("PENDING")
    PENDING
}
