package br.com.daldadex.iti.paymentcheckout.domain.entity

sealed class ChargeAmount {
    abstract val originalAmount: Double
    abstract val totalAmount: Double

    /**
     * A charge with a due date: the original amount and what the due date adds or takes off.
     */
    data class DueDateChargeAmount(
        val allowsChange: Boolean = false,
        val alterationModality: Int = 0,
        override val originalAmount: Double = 0.0,
        override val totalAmount: Double = 0.0,
        val fineAmount: Double? = null,
        val interestAmount: Double? = null,
        val discountAmount: Double? = null,
        val reductionAmount: Double? = null
    ) : ChargeAmount()
}
