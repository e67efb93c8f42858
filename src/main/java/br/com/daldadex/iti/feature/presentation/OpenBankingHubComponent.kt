package br.com.daldadex.iti.feature.presentation

import br.com.daldadex.iti.feature.di.OpenBankingHubKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** A hub screen: its injections come from the hub's own Koin instance. */
interface OpenBankingHubComponent : KoinComponent {
    override fun getKoin(): Koin = OpenBankingHubKoinContext.koinApp.koin
}
