/*
 * Gson maps a collateral-details reply onto this class by its snake_case keys. Money amounts
 * (balances, income, missing and target values) are BigDecimal, so they are kept exactly and not
 * rounded into binary floats. The mobile_ keys carry display text and visibility flags.
 * mobile_button is read into the nested MobileButton object.
 */
package br.com.daldadex.iti.collateral.data.dto.response.details

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * A key missing from the JSON then keeps its default: null for objects, false for flags and 0 for
 * mobileTargetProgress. Nothing here limits that progress value to any range.
 */
data class CollateralDetailsResponse(
    @SerializedName("collateral_balance") val collateralBalance: BigDecimal? = null,
    @SerializedName("collateral_id") val collateralId: String? = null,
    @SerializedName("collateral_image_id") val collateralImageId: String? = null,
    @SerializedName("collateral_income_value") val collateralIncomeValue: BigDecimal? = null,
    @SerializedName("collateral_missing_value") val collateralMissingValue: BigDecimal? = null,
    @SerializedName("collateral_name") val collateralName: String? = null,
    @SerializedName("collateral_target_value") val collateralTargetValue: BigDecimal? = null,
    @SerializedName("main_account_balance") val mainAccountBalance: BigDecimal?= null,
    @SerializedName("mobile_button") val mobileButton: MobileButton? = null,
    @SerializedName("mobile_button_cashout_action") val mobileButtonCashoutAction: String? = null,
    @SerializedName("mobile_button_cashout_visible") val mobileButtonCashoutVisible: Boolean = false,
    @SerializedName("mobile_has_positive_income_value") val mobileHasPositiveIncomeValue: Boolean = false,
    @SerializedName("mobile_has_positive_main_account_balance") val mobileHasPositiveMainAccountBalance: Boolean = false,
    @SerializedName("mobile_income_cdi_value") val mobileIncomeCdiValue: String? = null,
    @SerializedName("mobile_income_default_text") val mobileIncomeDefaultText: String? = null,
    @SerializedName("mobile_subtitle") val mobileSubtitle: String? = null,
    @SerializedName("mobile_subtitle_icon") val mobileSubtitleIcon: String? = null,
    @SerializedName("mobile_subtitle_icon_visible") val mobileSubtitleIconVisible: Boolean = false,
    @SerializedName("mobile_target_progress") val mobileTargetProgress: Int = 0,
    @SerializedName("mobile_cashout_title") val mobileCashOutTitle: String? = null,
    @SerializedName("mobile_cashout_subtitle") val mobileCashOutSubTitle: String? = null,
    @SerializedName("mobile_cancellation_warning") val mobileCancellationWarning: String? = null,
    @SerializedName("mobile_feedback_component_visible") val mobileFeedbackComponentVisible: Boolean = false
)
