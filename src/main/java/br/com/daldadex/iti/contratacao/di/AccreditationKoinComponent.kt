package br.com.daldadex.iti.contratacao.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The accreditation screens take their objects from the feature's own Koin, started by AccreditationKoinContext.initialize. */
interface AccreditationKoinComponent : KoinComponent {
    override fun getKoin(): Koin = AccreditationKoinContext.koin
}
