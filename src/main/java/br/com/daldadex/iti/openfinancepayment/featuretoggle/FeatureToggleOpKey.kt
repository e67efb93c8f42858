/*
 * Declares an empty singleton object with no members.
 */
package br.com.daldadex.iti.openfinancepayment.featuretoggle

object FeatureToggleOpKey
