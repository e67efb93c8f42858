package br.com.daldadex.it.sdkinitializer.features.openfinancepayment

import br.com.daldadex.iti.openfinancepayment.featuretoggle.OpenFinancePaymentFeaturesToggle
import com.daldadex.iti.data.session.SessionUtil

/** The open finance payment's toggles are the session's feature toggles (as BenefitsStoreVerifyToggleImpl). */
class OpenFinancePaymentFeaturesToggleImpl : OpenFinancePaymentFeaturesToggle {
    override fun isEnabled(key: String): Boolean = SessionUtil.isFeatureEnabled(key)
}
