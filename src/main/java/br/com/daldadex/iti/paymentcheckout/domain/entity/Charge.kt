/*
 * A dynamic QR code's charge, as one of four data classes that share the same fields. Each
 * subclass fixes chargeType in its body, so it is not a constructor parameter. That leaves
 * chargeType out of equals, hashCode, copy and toString.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

/**
 * The charge a dynamic QR code carries.
 */
sealed class Charge {
    /**
     * These fields are abstract, so each subclass declares them as constructor properties, and
     * they take part in its equals and copy.
     */
    abstract val revision: Long
    abstract val status: String
    abstract val requestedInfoFromPayer: String
    abstract val additionalInfo: List<AdditionalInfo>
    abstract val debtor: Debtor
    abstract val dates: Dates
    abstract val amount: ChargeAmount
    abstract val chargeType: ChargeType

    data class ImmediateCharge(
        override val revision: Long = 0L,
        override val status: String = "",
        override val requestedInfoFromPayer: String = "",
        override val additionalInfo: List<AdditionalInfo> = emptyList(),
        override val debtor: Debtor = Debtor(),
        override val dates: Dates = Dates(),
        override val amount: ChargeAmount = ChargeAmount.DueDateChargeAmount()
    ) : Charge() {
        /**
         * ImmediateCharge, WithdrawalCharge and ChangeCharge all report IMMEDIATE_PAYMENT, so
         * telling them apart needs a type check rather than chargeType.
         */
        override val chargeType: ChargeType = ChargeType.IMMEDIATE_PAYMENT
    }

    /**
     * Narrows amount to DueDateChargeAmount, so code holding a DueDateCharge can read due-date
     * amount fields without a cast.
     */
    data class DueDateCharge(
        override val revision: Long = 0L,
        override val status: String = "",
        override val requestedInfoFromPayer: String = "",
        override val additionalInfo: List<AdditionalInfo> = emptyList(),
        override val debtor: Debtor = Debtor(),
        override val dates: Dates = Dates(),
        override val amount: ChargeAmount.DueDateChargeAmount = ChargeAmount.DueDateChargeAmount()
    ) : Charge() {
        /**
         * The only subclass that reports DUE_DATE_PAYMENT.
         */
        override val chargeType: ChargeType = ChargeType.DUE_DATE_PAYMENT
    }

    data class WithdrawalCharge(
        override val revision: Long = 0L,
        override val status: String = "",
        override val requestedInfoFromPayer: String = "",
        override val additionalInfo: List<AdditionalInfo> = emptyList(),
        override val debtor: Debtor = Debtor(),
        override val dates: Dates = Dates(),
        override val amount: ChargeAmount = ChargeAmount.DueDateChargeAmount()
    ) : Charge() {
        override val chargeType: ChargeType = ChargeType.IMMEDIATE_PAYMENT
    }

    data class ChangeCharge(
        override val revision: Long = 0L,
        override val status: String = "",
        override val requestedInfoFromPayer: String = "",
        override val additionalInfo: List<AdditionalInfo> = emptyList(),
        override val debtor: Debtor = Debtor(),
        override val dates: Dates = Dates(),
        override val amount: ChargeAmount = ChargeAmount.DueDateChargeAmount()
    ) : Charge() {
        override val chargeType: ChargeType = ChargeType.IMMEDIATE_PAYMENT
    }
}
