package br.com.daldadex.iti.feature.featureToggle

/**
 * Queries whether a feature toggle is enabled.
 */
interface AfterSalesFeatureToggle {
    /**
     * toggle is the key of the feature being checked.
     */
    fun isEnabled(toggle: String): Boolean
}
