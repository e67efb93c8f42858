/*
 * Maps a details response field for field onto the details value the screens use: every field
 * keeps its name and value, with no defaults filled in. A field added to the response reaches the
 * screens only if it is added both to the value and here.
 */
package br.com.daldadex.iti.collateral.data.mapper.details

import br.com.daldadex.iti.collateral.data.dto.response.details.CollateralDetailsResponse
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO

fun CollateralDetailsResponse.toCollateralDetailsVO() = CollateralDetailsVO(
    collateralId = collateralId,
    collateralName = collateralName,
    collateralBalance = collateralBalance,
    collateralTargetValue = collateralTargetValue,
    collateralMissingValue = collateralMissingValue,
    mainAccountBalance = mainAccountBalance,
    mobileHasPositiveMainAccountBalance = mobileHasPositiveMainAccountBalance,
    mobileSubtitle = mobileSubtitle,
    mobileTargetProgress = mobileTargetProgress,
    mobileButtonCashoutVisible = mobileButtonCashoutVisible,
    mobileCashOutTitle = mobileCashOutTitle,
    mobileCashOutSubTitle = mobileCashOutSubTitle,
    mobileCancellationWarning = mobileCancellationWarning,
    mobileFeedbackComponentVisible = mobileFeedbackComponentVisible
)
