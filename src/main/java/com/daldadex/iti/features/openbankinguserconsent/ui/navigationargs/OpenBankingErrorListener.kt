/*
 * Callbacks for the error screen's close, retry, new-sharing and back actions.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

interface OpenBankingErrorListener {
    fun onCloseAction()
    fun onRetryAction()
    fun onNewSharingAction()
    fun onBackPressed()
}
