/*
 * Dagger module for the fingerprint feature. It builds a FingerprintUseCase from the API and local
 * repositories, then builds both fingerprint view models from that use case. Each binding is
 * FeatureScope, so within one component both view models share one use case instance.
 */
package br.com.daldadex.it.features.profile.security.fingerprint

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

@Module
class FingerprintModule{

    @FeatureScope
    @Provides
    fun provideFingerprintViewModel(fuc: FingerprintUseCase) = FingerprintViewModel(fuc)

    @FeatureScope
    @Provides
    fun provideRegisterFingerprintViewModel(fuc: FingerprintUseCase) = 
    RegisterFingerprintViewModel(fuc)

    @FeatureScope
    @Provides
    fun provideFingerprintUseCase(apiRepository: ApiRepository,
                                  localRepository: LocalRepository
    ) = FingerprintUseCase(apiRepository, localRepository)
}
