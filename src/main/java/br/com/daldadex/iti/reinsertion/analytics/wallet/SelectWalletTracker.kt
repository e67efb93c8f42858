/*
 * Declares analytics events for the debt summary screen: its view and opening its details.
 */
package br.com.daldadex.iti.reinsertion.analytics.wallet

interface SelectWalletTracker {
  fun trackDebtSummaryScreen()

  fun trackViewDebtSummaryDetails()
}
