/*
 * Turns a cash-out response into its domain value, carrying over only the title.
 */
package br.com.daldadex.iti.collateral.data.mapper.cashout

import br.com.daldadex.iti.collateral.data.dto.response.cashout.CollateralCashOutResponse
import br.com.daldadex.iti.collateral.domain.vo.CollateralCashOutVO

fun CollateralCashOutResponse.toCollateralCashOutVO() = CollateralCashOutVO(mobileTitle = mobileTitle)
