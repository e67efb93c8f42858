package br.com.daldadex.iti.mybusiness.di.modules

import android.content.Context
import br.com.daldadex.iti.mybusiness.MyBusinessSessionProvider
import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusiness.data.remote.MyBusinessEj9Api
import br.com.daldadex.iti.mybusiness.navigation.NavigationHandler
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/** Every definition of FeatureModuleProvider1: use cases and view models of the feature. */
internal fun featureModule(): Module = module(false, false, FeatureModuleProvider1)

/** The app's routes, and the handler that opens them from the screen's context. */
internal fun navigationModule(externalRoutes: MyBusinessExternalRoutes) = module {
    single { externalRoutes }
    factory { (context: Context) -> NavigationHandler(context, get()) }
}

/** The feature's services, built by the app's ServiceApiBuilder. */
internal fun remoteModule(serviceApiBuilder: ServiceApiBuilder) = module {
    single { serviceApiBuilder.createService(MyBusinessApi::class) }
    single { serviceApiBuilder.createService(MyBusinessEj9Api::class) }
}

internal fun sessionModule(myBusinessSessionProvider: MyBusinessSessionProvider) = module {
    single { myBusinessSessionProvider }
}
