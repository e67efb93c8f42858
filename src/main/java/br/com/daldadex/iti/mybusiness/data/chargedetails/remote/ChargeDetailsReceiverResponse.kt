/*
 * Describes the receiver of a charge as Gson reads it from JSON: name, title and the name of a
 * profile image.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave the strings null and position at 0.
 */
data class ChargeDetailsReceiverResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("profile_image_name")
    val profileImageName: String? = null
)
