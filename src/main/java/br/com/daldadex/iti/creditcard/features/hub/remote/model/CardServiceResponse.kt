/*
 * One services-menu entry as read from JSON: its title and its type string.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote.model

import com.google.gson.annotations.SerializedName

data class CardServiceResponse(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String
)
