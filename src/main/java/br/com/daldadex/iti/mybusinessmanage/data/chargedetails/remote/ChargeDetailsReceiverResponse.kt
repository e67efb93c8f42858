/*
 * Maps the JSON card naming who receives the charge, with a title and a profile image name.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

/**
 * An absent position reads as 0.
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
