/*
 * Receives the two choices made in the acquiring delete-account dialog.
 */
package br.com.daldadex.iti.deleteaccount.presentation.acquiring

interface AcquiringListener {
    fun onGoToSalesClick()
    fun onKeepAccountClick()
}
