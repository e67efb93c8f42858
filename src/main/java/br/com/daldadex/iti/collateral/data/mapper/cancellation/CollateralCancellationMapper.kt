/*
 * Extension that turns a cancellation response into the domain CollateralCancellationVO by copying
 * its mobileTitle as is, with no defaults or checks.
 */
package br.com.daldadex.iti.collateral.data.mapper.cancellation

import br.com.daldadex.iti.collateral.data.dto.response.cancellation.CollateralCancellationResponse
import br.com.daldadex.iti.collateral.domain.vo.CollateralCancellationVO

fun CollateralCancellationResponse.toCollateralCancellationVO(): CollateralCancellationVO {
    return CollateralCancellationVO(
        mobileTitle = this.mobileTitle
    )
}
