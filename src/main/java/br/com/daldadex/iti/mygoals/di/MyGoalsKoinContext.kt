/*
 * Keeps one isolated Koin application for the goals feature, built from the host's params instead
 * of the global Koin. initialize closes any previous container and builds a new one holding the
 * host's objects, the three API services, the local data sources and the cache, plus the
 * repository, use case and view model modules. holder hands that container to callers and fails
 * until initialize has run.
 */
package br.com.daldadex.iti.mygoals.di

import br.com.daldadex.iti.mygoals.data.db.MyGoalsCurrentDateDataSource
import br.com.daldadex.iti.mygoals.data.db.MyGoalsCurrentDateDataSourceImpl
import br.com.daldadex.iti.mygoals.data.db.MyGoalsIntroductionDataSource
import br.com.daldadex.iti.mygoals.data.db.MyGoalsIntroductionDataSourceImpl
import br.com.daldadex.iti.mygoals.data.db.MyGoalsRescueDataSource
import br.com.daldadex.iti.mygoals.data.db.MyGoalsRescueDataSourceImpl
import br.com.daldadex.iti.mygoals.data.db.MyGoalsRevisionListDataSource
import br.com.daldadex.iti.mygoals.data.db.MyGoalsRevisionListDataSourceImpl
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsBalanceApi
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsHubApi
import br.com.daldadex.iti.mygoals.data.source.local.cache.EditSchedulerCache
import br.com.daldadex.iti.mygoals.data.source.local.cache.EditSchedulerCacheImpl
import br.com.daldadex.iti.mygoals.di.modules.RepositoryModule
import br.com.daldadex.iti.mygoals.di.modules.UseCaseModule
import br.com.daldadex.iti.mygoals.di.modules.ViewModelsModule
import br.com.daldadex.iti.mygoals.init.FeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The feature's own Koin container: the host's params, the goal service built by its api builder,
 * the local data sources, repositories, use cases and view models. A new start replaces it.
 */
object MyGoalsKoinContext {

    /**
     * Null until the first initialize, and replaced on each later call.
     */
    private var koinApplication: KoinApplication? = null

    fun initialize(params: FeatureParams) {
        // Closing first drops the old container's singletons; otherwise the previous application
        // would be overwritten without being closed.
        koinApplication?.close()
        val featureModule = module {
            single { params.externalRoutes }
            single { params.analytics }
            single { params.sessionProvider }
            single { params.sharedPreferences }
            // Services are created lazily, on first request, through the host's api builder.
            single { params.apiBuilder.createService(MyGoalsGoalApi::class) }
            single { params.apiBuilder.createService(MyGoalsHubApi::class) }
            single { params.apiBuilder.createService(MyGoalsBalanceApi::class) }
            // get() resolves this constructor's argument from the same container.
            single<MyGoalsCurrentDateDataSource> { MyGoalsCurrentDateDataSourceImpl(get()) }
            single<MyGoalsIntroductionDataSource> { MyGoalsIntroductionDataSourceImpl(get()) }
            single<MyGoalsRescueDataSource> { MyGoalsRescueDataSourceImpl(get()) }
            single<MyGoalsRevisionListDataSource> { MyGoalsRevisionListDataSourceImpl() }
            single<EditSchedulerCache> { EditSchedulerCacheImpl() }
        }
        // A standalone koinApplication, not startKoin, so these definitions stay out of the global
        // container.
        koinApplication = koinApplication {
            androidContext(params.application)
            modules(
                listOf(featureModule) +
                    RepositoryModule().modules +
                    UseCaseModule().modules +
                    ViewModelsModule().getModules()
            )
        }
    }

    /**
     * Throws IllegalStateException when initialize has not run yet.
     */
    fun holder(): KoinApplication = checkNotNull(koinApplication) { "MyGoalsFeature.install was not called" }
}
