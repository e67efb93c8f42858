/*
 * Dagger module that exposes AuthenticationUseCase to the graph, built from three repositories
 * supplied by the component.
 */
package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import com.daldadex.iti.common.domain.address.AddressRepository
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

/** The authentication use case of the sign-in, profile and security screens (same form as SplashScreenModule's). */
@Module
class AuthenticationModule {

    @FeatureScope
    @Provides
    fun providesAuthenticationUseCase(
        apiRepository: ApiRepository,
        addressRepository: AddressRepository,
        localRepository: LocalRepository
    ): AuthenticationUseCase = AuthenticationUseCase(apiRepository, addressRepository, localRepository)
}
