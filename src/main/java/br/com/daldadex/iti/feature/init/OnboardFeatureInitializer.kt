/*
 * Starts the onboarding feature's Koin context from its params and exposes a route and two
 * objects. getUserDataSource and getClearSecureStorageKeyUseCase resolve OnboardUserDataSource and
 * ClearSecureStorageKeyUseCase from OnboardKoinContext.koinApplication on each call.
 */
package br.com.daldadex.iti.feature.init

import br.com.daldadex.iti.feature.di.OnboardKoinContext
import br.com.daldadex.iti.feature.domain.api.usecases.wayout.ClearSecureStorageKeyUseCase
import br.com.daldadex.iti.feature.domain.userdata.data.datasource.OnboardUserDataSource
import br.com.daldadex.iti.feature.routes.OnboardRouteImpl

object OnboardFeatureInitializer {
    fun initialize(params: OnboardFeatureParams) {
        OnboardKoinContext.initKoinContext(params)
    }

    /**
     * Returns a new OnboardRouteImpl on every call rather than a shared instance.
     */
    fun getRoute() = OnboardRouteImpl()

    fun getUserDataSource() =
        OnboardKoinContext.koinApplication.koin.get<OnboardUserDataSource>()

    fun getClearSecureStorageKeyUseCase() =
        OnboardKoinContext.koinApplication.koin.get<ClearSecureStorageKeyUseCase>()
}
