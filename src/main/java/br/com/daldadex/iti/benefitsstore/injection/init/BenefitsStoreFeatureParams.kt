/*
 * What the app hands the benefits store on init: the application, the analytics, the toggle check,
 * and the source of the signed store URL.
 */
package br.com.daldadex.iti.benefitsstore.injection.init

import android.app.Application
import br.com.daldadex.iti.benefitsstore.toggles.BenefitsStoreVerifyToggle
import br.com.daldadex.iti.benefitsstore.tracker.BenefitsStoreAnalytics

data class BenefitsStoreFeatureParams(
    val application: Application,
    val analytics: BenefitsStoreAnalytics,
    val verifyToggle: BenefitsStoreVerifyToggle,
    val userAuthentication: BenefitsStoreUserAuthentication
)
