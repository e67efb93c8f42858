/*
 * start must run before any WayoutComponent resolves a dependency. It registers the analytics and
 * feature toggle from the params, together with the camera screen's tracker, mappers and view
 * model.
 */
package br.com.daldadex.iti.wayout.di

import br.com.daldadex.iti.wayout.init.WayoutParams
import br.com.daldadex.iti.wayout.presentation.wayout.CameraActionMapper
import br.com.daldadex.iti.wayout.presentation.wayout.CameraViewModel
import br.com.daldadex.iti.wayout.presentation.wayout.CameraViewStateMapper
import br.com.daldadex.iti.wayout.routes.WayoutFlow
import br.com.daldadex.iti.wayout.tracker.WayoutTracker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The wayout's own Koin container, apart from any global one. */
object WayoutKoinContext {
    private lateinit var koinApp: KoinApplication

    /** Throws if called before start. */
    fun getKoinApp(): KoinApplication = koinApp

    fun start(params: WayoutParams) {
        val wayoutModule = module {
            // Defined as single, so analytics, the feature toggle and WayoutFlow each keep one
            // instance in this container.
            single { params.analytics }
            single { params.featureToggle }
            single { WayoutFlow() }
            // Defined as factory, so the tracker and the mappers are built new on every lookup.
            factory { WayoutTracker(get()) }
            factory { CameraViewStateMapper() }
            factory { CameraActionMapper() }
            // The view model's four arguments are resolved by type from the definitions in this
            // container.
            viewModel { CameraViewModel(get(), get(), get(), get()) }
        }
        // Each call to start replaces the stored container, so lookups made afterwards use the new
        // params.
        koinApp = koinApplication {
            androidContext(params.application)
            modules(wayoutModule)
        }
    }
}
