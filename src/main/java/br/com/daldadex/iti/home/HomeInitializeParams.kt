package br.com.daldadex.iti.home

import android.app.Application
import br.com.daldadex.iti.home.common.providers.HomeAnalyticsProvider
import br.com.daldadex.iti.home.common.providers.HomeDelegateProvider
import br.com.daldadex.iti.home.common.providers.HomeNavigationExternalRoutesProvider
import br.com.daldadex.iti.home.common.providers.HomeSessionProvider
import retrofit2.Retrofit

/**
 * What the app hands the home: its Retrofit (the backend's address and client) and its services.
 */
data class HomeInitializeParams(
    val application: Application,
    val retrofit: Retrofit,
    val analyticsProvider: HomeAnalyticsProvider,
    val sessionProvider: HomeSessionProvider,
    val delegateProvider: HomeDelegateProvider,
    val externalRoutesProvider: HomeNavigationExternalRoutesProvider
)
