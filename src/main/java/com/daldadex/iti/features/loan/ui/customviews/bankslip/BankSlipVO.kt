package com.daldadex.iti.features.loan.ui.customviews.bankslip

/** A loan bank slip as the app's loan routes hand it to the after-sales bank slip screen. */
data class BankSlipVO(
    val barcode: String?,
    val digitalLine: String,
    val dueDate: String,
    val totalValue: Double
)
