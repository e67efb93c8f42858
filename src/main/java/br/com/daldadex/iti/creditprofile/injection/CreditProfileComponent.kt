package br.com.daldadex.iti.creditprofile.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The feature's screens resolve from its own Koin application, so CreditProfileApp.init must
 * have run first.
 */
interface CreditProfileComponent : KoinComponent {
    override fun getKoin(): Koin = CreditProfileKoinContext.getKoin()
}
