package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** One step of an order's delivery tracking. */
data class StatusListResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: TrackingStatus? = null,
    @SerializedName("is_active") val isActive: Boolean = false
)
