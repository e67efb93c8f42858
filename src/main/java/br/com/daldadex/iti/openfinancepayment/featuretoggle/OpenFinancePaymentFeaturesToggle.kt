/*
 * Contract the host supplies for telling whether a feature, named by a string key, is enabled.
 */
package br.com.daldadex.iti.openfinancepayment.featuretoggle

interface OpenFinancePaymentFeaturesToggle {
  fun isEnabled(key: String): Boolean
}
