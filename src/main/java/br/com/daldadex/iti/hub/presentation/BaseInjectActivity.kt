package br.com.daldadex.iti.hub.presentation

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.hub.di.FeatureKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * The hub's screens inject from the hub's own Koin application, so HubFeatureInitializer.initialize
 * must have run first.
 */
open class BaseInjectActivity : AppCompatActivity(), KoinComponent {
    override fun getKoin(): Koin = FeatureKoinContext.koinApp.koin
}
