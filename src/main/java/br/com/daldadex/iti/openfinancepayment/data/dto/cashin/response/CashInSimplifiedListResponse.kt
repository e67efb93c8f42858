/*
 * Parses the cash-in bank list and converts it into a view object with no nullable texts or
 * numbers. Missing texts become empty strings, missing brands an empty list, a missing showButton
 * false and missing limits 0.0.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.response

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInBrand
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInErrorVO
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.SimplifiedListSettingsVO
import com.google.gson.annotations.SerializedName

/**
 * The banks a cash-in can come from, with the list's texts, limits and banner.
 */
data class CashInSimplifiedListResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("brands") val brands: List<CashInBrand>?,
    @SerializedName("settings") val settings: SimplifiedListSettings?,
    @SerializedName("error") val error: CashInErrorVO?
) {
    /**
     * With settings null, the settings VO becomes ("", false, 0.0, 0.0, null); the redirect banner
     * stays null when absent, and error passes through unchanged.
     */
    fun toVO(): CashInSimplifiedListVO = CashInSimplifiedListVO(
        title.orEmpty(),
        description.orEmpty(),
        brands.orEmpty(),
        SimplifiedListSettingsVO(
            settings?.fullList?.title.orEmpty(),
            settings?.fullList?.showButton ?: false,
            settings?.paymentLimits?.minLimit ?: 0.0,
            settings?.paymentLimits?.maxLimit ?: 0.0,
            settings?.redirectBanner?.toRedirectBanner()
        ),
        error
    )
}
