/*
 * Bundles five boolean transfer feature flags into one value with data class equality and copy.
 */
package com.daldadex.iti.features.tedtef.toggle

data class TransferInstitutionToggle(
    val isTransactionAvailabilityEnabled: Boolean,
    val isTransferTEDEnabled: Boolean,
    val isTransferTEFEnabled: Boolean,
    val isPixAgencyEnabled: Boolean,
    val isP2PixFlowEnabled: Boolean
)
