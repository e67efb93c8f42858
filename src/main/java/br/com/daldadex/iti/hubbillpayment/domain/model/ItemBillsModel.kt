/*
 * Describes one bill's display data; every field but icon may be null, including isOverdue.
 */
package br.com.daldadex.iti.hubbillpayment.domain.model

data class ItemBillsModel(
    val toName: String?,
    val barcodeState: String?,
    val formattedAmount: String?,
    val formattedDate: String?,
    val accessibilityDate: String?,
    val icon: String,
    val barcode: String?,
    val isOverdue: Boolean?
)
