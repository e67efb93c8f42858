/*
 * A MakeConsentPaymentState that carries only a nullable redirectUrl and compares, hashes and
 * prints by it.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

class MakeConsentPaymentTimeOutError(private val redirectUrl: String?) :
    MakeConsentPaymentState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakeConsentPaymentTimeOutError) return false
        if (redirectUrl != other.redirectUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // A null URL hashes to 0, which matches equals treating two null URLs as equal.
        return redirectUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MakeConsentPaymentTimeOutError(redirectUrl=$redirectUrl)"
    }

}
