/*
 * Gson-mapped root of the landing page, with an optional status string and header, video, carousel
 * and FAQ sections, each nullable.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

/**
 * The wire key carrouselSection, spelled with a double r, fills carouselSection, which reuses the
 * FAQ shape of title, icon, steps and buttons.
 */
data class LandingPageResponse(
    @SerializedName("multiAccount")
    val multiAccountResponse: MultiAccountResponse?,
    @SerializedName("onDemandStatus")
    val onDemandStatus: String?,
    @SerializedName("headerSection")
    val headerSection: LpsHeaderResponse?,
    @SerializedName("videoSection")
    val videoSection: LpsVideoResponse?,
    @SerializedName("carrouselSection")
    val carouselSection: LpsFaqResponse?,
    @SerializedName("faqSection")
    val faqSection: LpsFaqResponse?
)
