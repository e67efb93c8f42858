/*
 * Models one banner parsed by Gson: an optional title and image, description texts, buttons, a
 * background color, an Android status flag, a priority and a target screen.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin's null checks, so a non-null field that is absent from the JSON can still
 * arrive as null.
 */
data class BannerResponse(

    @SerializedName(value = "id")
    val id: String,

    @SerializedName(value = "contentTitle")
    val contentTitle: List<TextDescriptionResponse>?,

    @SerializedName(value = "image")
    val image: ImageResponse?,

    @SerializedName(value = "descriptions")
    val description: List<TextDescriptionResponse>,

    @SerializedName(value = "buttons")
    val buttons: List<ButtonResponse>,

    @SerializedName(value = "bgColor")
    val backgroundColor: String,

    @SerializedName(value = "statusAndroid")
    val status: Boolean,

    @SerializedName(value = "priority")
    val priority: Int,

    @SerializedName(value = "screenName")
    val screenName: String
)
