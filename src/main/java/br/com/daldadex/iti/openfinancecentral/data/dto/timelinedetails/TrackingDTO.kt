/*
 * Holds one tracking step of a timeline entry: its description, status, timestamp and type, all
 * kept as raw strings.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.TrackingBO

import com.google.gson.annotations.SerializedName

data class TrackingDTO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("type")
    val type: String? = null
){
    /**
     * TimelineDetailsDTO.toBO calls this once per list element; the timestamp is copied without
     * any parsing.
     */
    fun toBO() = TrackingBO(
        description = description,
        status = status,
        timestamp = timestamp,
        type = type
    )
}
