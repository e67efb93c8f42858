package br.com.daldadex.iti.personupdate.features.common.ui

import br.com.daldadex.iti.personupdate.di.FeatureKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The person-update classes resolve from the feature's own Koin app: PersonUpdate.start must run first. */
interface PersonUpdateComponent : KoinComponent {
    override fun getKoin(): Koin = FeatureKoinContext.koinApp.koin
}
