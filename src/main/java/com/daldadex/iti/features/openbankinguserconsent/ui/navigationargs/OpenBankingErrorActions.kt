package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

/** What the open banking error screen does on close, on retry and on back; retry falls back to close when absent. */
data class OpenBankingErrorActions(
    val onCloseAction: (() -> Unit?)? = null,
    val onRetryAction: (() -> Unit?)? = null,
    val onBackPressed: (() -> Unit)? = null
)
