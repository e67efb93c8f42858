/*
 * Gson parses the how-it-works payload: a terms link, a flag for whether it opens in a web view,
 * and the "data" list of image-and-text entries.
 */
package br.com.daldadex.iti.collateral.data.dto.response.howItWorks

import com.google.gson.annotations.SerializedName

data class CollateralHowItWorksResponse(
    @SerializedName("mobile_terms_link")
    val mobileTermsLink: String?,
    @SerializedName("mobile_terms_uses_web_view")
    val mobileTermsUsesWebView: Boolean,
    @SerializedName("data")
    val dataHowItWorks: List<HowItWorksData>?
)
