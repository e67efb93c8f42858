package br.com.daldadex.it.features.installment

/** An installment option offered for a payment: [quantity] of [value]. */
data class InstallmentPayment(override val quantity: Int, override val value: Double) : InstallmentType
