/*
 * Declares an empty singleton object that holds no members or state.
 */
package br.com.daldadex.iti.feature.featureToggle

object FeatureToggleOpKey
