/*
 * Start payload telling whether a collateral subaccount exists and giving the terms link; both
 * non-null Booleans read as false when Gson finds no key.
 */
package br.com.daldadex.iti.collateral.data.dto.response.start

import com.google.gson.annotations.SerializedName

data class CollateralStartResponse(
    @SerializedName("mobile_has_collateral_subaccount")
    val mobileHasCollateralSubAccount: Boolean,
    @SerializedName("mobile_terms_link")
    val mobileTermsLink: String?,
    @SerializedName("mobile_terms_uses_web_view")
    val mobileTermsUsesWebView: Boolean
)
