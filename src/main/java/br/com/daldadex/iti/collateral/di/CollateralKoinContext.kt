/*
 * Keeps the feature's dependency graph in a standalone Koin application instead of the global one,
 * so the feature's definitions stay apart from the host's. start must run before any component
 * resolves through getContext. Each later start closes the previous graph and builds a fresh one
 * from the new params. The only shared state is the single nullable application field.
 */
package br.com.daldadex.iti.collateral.di

import br.com.daldadex.iti.collateral.data.db.CollateralIntroductionDataSource
import br.com.daldadex.iti.collateral.data.db.CollateralIntroductionDataSourceImpl
import br.com.daldadex.iti.collateral.data.source.api.CollateralApi
import br.com.daldadex.iti.collateral.di.modules.CollateralRepositoryModule
import br.com.daldadex.iti.collateral.di.modules.CollateralRouteModule
import br.com.daldadex.iti.collateral.di.modules.CollateralSessionModule
import br.com.daldadex.iti.collateral.di.modules.CollateralUseCaseModule
import br.com.daldadex.iti.collateral.di.modules.CollateralViewModelsModule
import br.com.daldadex.iti.collateral.init.CollateralFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the host's routes and session, the service built by its api
 * builder, the introduction flags, repositories, use cases and view models. A new start replaces it.
 */
object CollateralKoinContext {

    /**
     * Null until the first start; getContext reads it on every lookup, so components resolve
     * against whichever graph is current.
     */
    private var koinApplication: KoinApplication? = null

    fun start(params: CollateralFeatureParams) {
        // Closing first drops the old graph and its singles, so a repeated start does not leave
        // two live containers.
        koinApplication?.close()
        val featureModule = module {
            // The service is built once per graph, and every lookup within that graph shares it.
            single { params.apiBuilder.createService(CollateralApi::class) }
            // The introduction flags are stored in the shared preferences the host supplies.
            single<CollateralIntroductionDataSource> { CollateralIntroductionDataSourceImpl(params.sharedPreferences) }
        }
        koinApplication = koinApplication {
            androidContext(params.application)
            // The feature module is joined with the route and session modules, which are built
            // from the host's params, and with the repository, use case and view model modules.
            modules(
                listOf(featureModule) +
                    CollateralRouteModule(params.externalRoutes).getModules() +
                    CollateralSessionModule(params.sessionProvider).getModules() +
                    CollateralRepositoryModule().getModules() +
                    CollateralUseCaseModule().getModules() +
                    CollateralViewModelsModule().getModules()
            )
        }
    }

    /**
     * The feature's components resolve through this one; it fails until CollateralFeature.init ran.
     */
    fun getContext(): KoinComponent = object : KoinComponent {
        // getContext itself never fails; this check runs only when a dependency is looked up, so a
        // lookup before start throws with this message.
        override fun getKoin(): Koin =
            checkNotNull(koinApplication) { "CollateralFeature.init was not called" }.koin
    }
}
