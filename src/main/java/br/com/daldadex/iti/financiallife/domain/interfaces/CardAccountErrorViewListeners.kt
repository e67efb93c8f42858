/*
 * Two no-argument callbacks, retry and close, for an error view.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

interface CardAccountErrorViewListeners {
    fun onRetry()
    fun onClose()
}
