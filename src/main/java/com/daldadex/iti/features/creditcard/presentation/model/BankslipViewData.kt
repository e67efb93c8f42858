package com.daldadex.iti.features.creditcard.presentation.model

/** The bank slip that pays the invoice, as the payment screens show it under [title]. */
data class BankslipViewData(
    val title: String,
    val digitableLine: String,
    val amount: String,
    val dueDate: String
)
