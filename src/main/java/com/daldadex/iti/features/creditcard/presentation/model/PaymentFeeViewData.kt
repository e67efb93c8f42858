/*
 * Sealed root type that PaymentFeeHeaderViewData and PaymentFeeItemViewData extend.
 */
package com.daldadex.iti.features.creditcard.presentation.model

sealed class PaymentFeeViewData
