/*
 * Wraps a MakePaymentConsentBO as one MakeConsentPaymentState value. Equality, hashing and the
 * printed form all come from that single payload, so two instances with equal payloads compare
 * equal and hash alike.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.MakePaymentConsentBO

class MakeConsentPaymentSuccess(val makePaymentBO: MakePaymentConsentBO) :
    MakeConsentPaymentState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakeConsentPaymentSuccess) return false
        if (makePaymentBO != other.makePaymentBO) return false
        return true
    }

    override fun hashCode(): Int {
        return makePaymentBO.hashCode()
    }

    override fun toString(): String {
        return "MakeConsentPaymentSuccess(makePaymentBO=$makePaymentBO)"
    }
}
