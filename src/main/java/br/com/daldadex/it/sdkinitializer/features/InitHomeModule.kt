/*
 * The constructor fills pixQrCodeRoute from the app component, then calls
 * HomeInitializer.initialize once with a parameter object. That object holds a Retrofit built here
 * and new analytics, session, delegate and route objects. The QR code route reaches the home only
 * through HomeNavigationExternalRoutesImpl.
 */
package br.com.daldadex.it.sdkinitializer.features

import android.app.Application
import br.com.daldadex.it.R
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.session.ItiHomeSessionProvider
import br.com.daldadex.it.sdkinitializer.features.home.HomeAnalyticsProviderImpl
import br.com.daldadex.it.sdkinitializer.features.home.HomeDelegateImpl
import br.com.daldadex.it.sdkinitializer.features.home.HomeNavigationExternalRoutesImpl
import br.com.daldadex.iti.home.HomeInitializeParams
import br.com.daldadex.iti.home.HomeInitializer
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.sdk.tetris2.retrofit.RetrofitProvider
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Starts the home: its Retrofit on the backend address Tetris serves its plain services from, and the app's
 * analytics, session, delegate (injected through the app's injector) and bar routes.
 */
class InitHomeModule(
    application: Application,
    dagger: AppComponent
) {

    /**
     * Filled by dagger.inject in init; it is read only once, when the external routes object is
     * built.
     */
    @Inject
    lateinit var pixQrCodeRoute: PixQrCodeRoute

    init {
        // This runs before the route is read below; pixQrCodeRoute is lateinit and would throw
        // UninitializedPropertyAccessException if read while unset.
        dagger.inject(this)
        // The Retrofit uses a newly created OkHttpClient with default settings that no other
        // feature shares, so the home's calls get OkHttp's default timeouts and no interceptors;
        // its base URL comes from the app's string resources.
        HomeInitializer.initialize(
            HomeInitializeParams(
                application = application,
                retrofit = RetrofitProvider.buildRetrofit(
                    application.getString(R.string.tetris_unprotected_base_url),
                    OkHttpClient()
                ),
                analyticsProvider = HomeAnalyticsProviderImpl(),
                sessionProvider = ItiHomeSessionProvider(),
                delegateProvider = HomeDelegateImpl(application),
                externalRoutesProvider = HomeNavigationExternalRoutesImpl(pixQrCodeRoute)
            )
        )
    }
}
