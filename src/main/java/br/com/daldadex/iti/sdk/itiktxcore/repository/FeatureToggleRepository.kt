package br.com.daldadex.iti.sdk.itiktxcore.repository

/** Whether a feature, named by its toggle id (e.g. "feat_address_prepaid"), is on. */
interface FeatureToggleRepository {
    fun isFeatureEnabled(featureId: String): Boolean
    fun isEnabled(featureId: String): Boolean = isFeatureEnabled(featureId)
}
