/*
 * Result of sending feedback: the service's optional message.
 */
package br.com.daldadex.iti.collateral.domain.vo

data class CollateralFeedbackSuccessVO(
    val message: String?
)
