/*
 * Callbacks for the overdue installment sheet's back and pay-now buttons.
 */
package br.com.daldadex.iti.feature.features.home.ui

interface OverdueInstallmentListener {
    fun onBackClicked()
    fun onPayNowClicked()
}
