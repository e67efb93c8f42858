package br.com.daldadex.it.features.installment

/** The installments of a past transaction (timeline details): [quantity] of [value]. */
data class InstallmentDetails(override val quantity: Int, override val value: Double) : InstallmentType
