package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.analytics.OpenBankingHubAnalytics
import br.com.daldadex.iti.feature.analytics.OpenBankingHubAnalyticsImpl
import br.com.daldadex.iti.feature.data.session.SessionManager
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module que gerencia as dependências de Analytics
 */
object OpenBankingHubAnalyticsModule {

    /**
     * Obtém a lista de módulos Koin relacionados a Analytics
     */
    fun getModules(): List<Module> = listOf(
        buildAnalyticsModule()
    )

    /**
     * Constrói o módulo de injeção de dependência para Analytics
     */
    private fun buildAnalyticsModule(): Module {
        return module {
            // ItauAnalytics must be passed as a parameter on first resolution; as a single, the
            // first instance is reused and later parameters are ignored.
            single<OpenBankingHubAnalytics> { ( analytics: ItauAnalytics)  ->
                val session = get<SessionManager>()
                // Modality name and offline flag are read once, when the singleton is created.
                OpenBankingHubAnalyticsImpl(
                    session.getModality().name,
                    session.isOfflineSession(),
                    analytics
                )
            }
        }
    }
}
