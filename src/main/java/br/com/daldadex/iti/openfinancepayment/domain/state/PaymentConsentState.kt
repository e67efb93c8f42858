/*
 * Defines a closed set of payment consent results: singleton objects for results with no data, and
 * small classes that carry a nullable redirect URL, an amount, a client name or a
 * PaymentConsentVO. Each class compares, hashes and prints itself by its constructor values alone,
 * so two instances of the same class with equal values are interchangeable. Being sealed, a when
 * over PaymentConsentState is exhaustive once every subtype is listed.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO

sealed class PaymentConsentState {

    /**
     * Data-free results such as this one are objects with a single instance, so the default
     * identity equality is enough for them.
     */
    object OpenBankingUnavailableTime: PaymentConsentState()
    /**
     * The Double is private, so code outside this class can compare or print the value but cannot
     * read it.
     */
    class OpenFinanceToggleValue(private val value: Double?): PaymentConsentState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenFinanceToggleValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OpenFinanceToggleValue(value=$value)"
        }

    }

    /**
     * Equality rests on clientName alone; a null name is allowed and equals another null name.
     */
    class PaymentConsentIncompatibleDocumentError(
        val clientName: String?
    ) : PaymentConsentState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentIncompatibleDocumentError) return false

            if (clientName != other.clientName) return false

            return true
        }

        override fun hashCode(): Int {
            return clientName?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PaymentConsentIncompatibleDocumentError(clientName=$clientName)"
        }
    }

    class PaymentConsentInfrastructureErrorState(val redirectUrl: String?) :
        PaymentConsentState() {
        /**
         * Returns redirectUrl unchanged, so both names always give the same value.
         */
        val redirectUrlValue: String?
            get() = redirectUrl

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentInfrastructureErrorState) return false

            if (redirectUrl != other.redirectUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return redirectUrl?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PaymentConsentInfrastructureErrorState(redirectUrl=$redirectUrl)"
        }
    }

    object OpenFinanceUnavailable : PaymentConsentState()

    /**
     * The PaymentConsentVO is non-null here, so hashCode calls it directly with no null fallback.
     */
    class PaymentConsentDetailsSuccessState(val paymentConsentVO: PaymentConsentVO) :
        PaymentConsentState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentDetailsSuccessState) return false

            if (paymentConsentVO != other.paymentConsentVO) return false

            return true
        }

        override fun hashCode(): Int {
            return paymentConsentVO.hashCode()
        }

        override fun toString(): String {
            return "PaymentConsentDetailsSuccessState(paymentConsentVO=$paymentConsentVO)"
        }
    }

    object PaymentConsentGenericErrorState : PaymentConsentState()

    class PaymentConsentInsufficientBalanceErrorState(
        val balance: Double?,
        val redirectUrl: String?
    ) : PaymentConsentState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentInsufficientBalanceErrorState) return false

            // Both fields must match: two instances with the same URL but balances 10.0 and 20.0
            // are not equal.
            if (balance != other.balance) return false
            if (redirectUrl != other.redirectUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the fields with the 31 multiplier. With a null balance and a URL hashing to
            // h, the result is 31 * 0 + h = h. With a balance hashing to b and a null URL, it is
            // 31 * b.
            var result = balance?.hashCode() ?: 0
            result = 31 * result + (redirectUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentConsentInsufficientBalanceErrorState(balance=$balance, redirectUrl=$redirectUrl)"
        }

    }

    /**
     * Has the same fields as the insufficient balance state but is a distinct type. Because equals
     * checks the exact class first, equal values across the two never compare equal.
     */
    class PaymentConsentInsufficientLimitErrorState(
        val limitAvailable: Double?,
        val redirectUrl: String?
    ) : PaymentConsentState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentInsufficientLimitErrorState) return false

            if (limitAvailable != other.limitAvailable) return false
            if (redirectUrl != other.redirectUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same null-to-0 and 31 scheme as the balance state, so the two can hash
            // alike while still being unequal.
            var result = limitAvailable?.hashCode() ?: 0
            result = 31 * result + (redirectUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PaymentConsentInsufficientLimitErrorState(limitAvailable=$limitAvailable, redirectUrl=$redirectUrl)"
        }
    }

    /**
     * Differs from PaymentConsentTimeOutState only in its type. A no-balance state and a timeout
     * state with the same URL have the same hash but are not equal.
     */
    class PaymentConsentNoBalanceErrorState(val redirectUrl: String?) :
        PaymentConsentState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentNoBalanceErrorState) return false

            if (redirectUrl != other.redirectUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return redirectUrl?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PaymentConsentNoBalanceErrorState(redirectUrl=$redirectUrl)"
        }
    }

    object PaymentConsentSameAccountErrorState : PaymentConsentState()

    /**
     * A null redirectUrl is allowed. Two timeouts with null URLs are equal and both hash to 0.
     */
    class PaymentConsentTimeOutState(val redirectUrl: String?) :
        PaymentConsentState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentTimeOutState) return false

            if (redirectUrl != other.redirectUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return redirectUrl?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PaymentConsentTimeOutState(redirectUrl=$redirectUrl)"
        }
    }
}
