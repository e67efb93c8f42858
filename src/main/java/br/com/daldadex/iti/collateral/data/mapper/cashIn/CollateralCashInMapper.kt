/*
 * Extension that maps a cash-in response to the domain CollateralCashInVO by copying subtitle,
 * target-reached state and title one by one, with no defaults or checks.
 */
package br.com.daldadex.iti.collateral.data.mapper.cashIn

import br.com.daldadex.iti.collateral.data.dto.response.cashIn.CollateralCashInResponse
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashInVO

fun CollateralCashInResponse.toCollateralCashInVO() : CollateralCashInVO {
    return CollateralCashInVO(
        mobileSubtitle = this.mobileSubtitle,
        mobileTargetReached = this.mobileTargetReached,
        mobileTitle = this.mobileTitle
    )
}
