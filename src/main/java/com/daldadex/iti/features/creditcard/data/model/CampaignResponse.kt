package com.daldadex.iti.features.creditcard.data.model

import com.daldadex.iti.features.creditcard.data.model.dynamicviews.ButtonResponse
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.HeaderResponse
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.ImageResponse
import com.daldadex.iti.features.creditcard.data.model.dynamicviews.TextDescriptionResponse
import com.google.gson.annotations.SerializedName

/** A credit card landing page (campaign): its header, image, texts and buttons. */
data class CampaignResponse(
    @SerializedName("header") val header: HeaderResponse?,
    @SerializedName("image") val image: ImageResponse?,
    @SerializedName("descriptions") val descriptions: List<TextDescriptionResponse>?,
    @SerializedName("buttons") val buttons: List<ButtonResponse>?
)
