/*
 * Wraps the banner list with a statusAndroid flag, a key that each banner also carries.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName

data class BannersResponse(

    @SerializedName(value = "statusAndroid")
    val status: Boolean,

    @SerializedName(value = "banners")
    val banners: List<BannerResponse>
)
