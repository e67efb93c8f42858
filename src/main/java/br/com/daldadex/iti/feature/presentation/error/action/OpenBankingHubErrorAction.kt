package br.com.daldadex.iti.feature.presentation.error.action

import br.com.daldadex.iti.feature.presentation.error.contract.OpenBankingHubErrorListener

/** The error sheet's choices as three calls: close, retry and dismiss. */
class OpenBankingHubErrorAction(
    private val close: () -> Unit,
    private val retry: () -> Unit,
    private val dismiss: () -> Unit
) : OpenBankingHubErrorListener {
    override fun onRetry() = retry()
    override fun onClose() = close()
    override fun onDismiss() = dismiss()
}
