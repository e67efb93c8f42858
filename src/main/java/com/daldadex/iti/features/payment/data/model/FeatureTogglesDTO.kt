/*
 * Plain holder of four boolean switches for payment and transfer features.
 */
package com.daldadex.iti.features.payment.data.model

data class FeatureTogglesDTO(
    val enableDeleteBeneficiaryFeature: Boolean,
    val isTransferTEDEnabled: Boolean,
    val isTransferTEFEnabled: Boolean,
    val isP2PixFlowEnabled: Boolean
)
