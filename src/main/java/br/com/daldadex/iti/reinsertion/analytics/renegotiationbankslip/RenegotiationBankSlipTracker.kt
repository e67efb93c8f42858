package br.com.daldadex.iti.reinsertion.analytics.renegotiationbankslip

/**
 * The analytics of the bank slip of a confirmed renegotiation; each event names the debt owner.
 */
interface RenegotiationBankSlipTracker {
    fun trackBankSlipView(debtOwner: String)

    fun trackCopy(debtOwner: String)

    fun trackPayNow(debtOwner: String)
}
