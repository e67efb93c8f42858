/*
 * Declares three callbacks for requesting, confirming and dismissing a cancellation.
 */
package br.com.daldadex.iti.feature.features.abandonedcart.ui

interface CancelProposalAbandonedCardListener {
    fun onCancelRequested()
    fun onCancelConfirmed()
    fun onCancelDismissed()
}
