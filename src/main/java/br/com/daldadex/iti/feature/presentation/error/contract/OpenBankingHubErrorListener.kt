package br.com.daldadex.iti.feature.presentation.error.contract

/** Hears the choice made on the hub's error sheet. */
interface OpenBankingHubErrorListener {
    fun onRetry()
    fun onClose()
    fun onDismiss()
}
