/*
 * The status screen's data: the switch's texts and flags, a warning flag, and an optional receipt.
 */
package br.com.daldadex.iti.positiveregistrationconsent.data

data class PositiveRegistryStatusVO(
    val switchVO: PositiveRegistryStatusSwitchVO,
    val isShowWarning: Boolean,
    val receipt: PositiveRegistryStatusReceiptVO?
)

data class PositiveRegistryStatusSwitchVO(
    val title: String,
    val description: String,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val isNoInternet: Boolean,
    val isGenericError: Boolean
)

/**
 * id is the whole receipt, not an identifier.
 */
data class PositiveRegistryStatusReceiptVO(
    val title: String,
    val description: String,
    val id: PositiveRegistryReceiptVO
)
