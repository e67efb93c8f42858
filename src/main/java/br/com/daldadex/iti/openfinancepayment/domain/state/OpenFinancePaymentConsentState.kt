/*
 * Gives a closed set of results for loading a payment consent: three stateless singletons and one
 * PaymentConsentSuccess class that holds an optional PaymentConsentVO. Because the class is
 * sealed, a when over it is exhaustive once all four subtypes are listed, with no else branch.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO

sealed class OpenFinancePaymentConsentState {

    object PaymentConsentError : OpenFinancePaymentConsentState()
    object PaymentConsentLoading : OpenFinancePaymentConsentState()
    object PaymentConsentNetworkError : OpenFinancePaymentConsentState()

    /**
     * Instances are built through the public secondary constructor, which stores the given
     * PaymentConsentVO, possibly null.
     */
    class PaymentConsentSuccess protected constructor() : OpenFinancePaymentConsentState() {
        /**
         * Private with no getter, so the payload is reachable only through equals, hashCode and
         * toString.
         */
        private var paymentConsent: PaymentConsentVO? = null

        constructor(paymentConsent: PaymentConsentVO?) : this() {
            this.paymentConsent = paymentConsent
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentConsentSuccess) return false

            if (paymentConsent != other.paymentConsent) return false

            return true
        }

        override fun hashCode(): Int {
            // A null consent hashes to 0, consistent with two null consents being equal.
            return paymentConsent?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "PaymentConsentSuccess(paymentConsent=$paymentConsent)"
        }

    }

}
