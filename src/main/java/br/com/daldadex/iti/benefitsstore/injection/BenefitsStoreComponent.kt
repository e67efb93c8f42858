/*
 * Points benefits store components at the feature's Koin; reading it before initialize throws
 * UninitializedPropertyAccessException.
 */
package br.com.daldadex.iti.benefitsstore.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface BenefitsStoreComponent : KoinComponent {
    override fun getKoin(): Koin = BenefitsStoreKoinContext.koinApp.koin
}
