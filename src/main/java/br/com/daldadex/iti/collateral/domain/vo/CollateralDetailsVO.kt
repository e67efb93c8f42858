package br.com.daldadex.iti.collateral.domain.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The user's collateral as the screens show it, handed between the flows as the "extra_collateral"
 * extra.
 */
@Parcelize
data class CollateralDetailsVO(
    val collateralId: String?,
    val collateralName: String?,
    val collateralBalance: BigDecimal?,
    val collateralTargetValue: BigDecimal?,
    val collateralMissingValue: BigDecimal?,
    val mainAccountBalance: BigDecimal?,
    val mobileHasPositiveMainAccountBalance: Boolean,
    val mobileSubtitle: String?,
    val mobileTargetProgress: Int,
    val mobileButtonCashoutVisible: Boolean,
    val mobileCashOutTitle: String?,
    val mobileCashOutSubTitle: String?,
    val mobileCancellationWarning: String?,
    val mobileFeedbackComponentVisible: Boolean
) : Parcelable
