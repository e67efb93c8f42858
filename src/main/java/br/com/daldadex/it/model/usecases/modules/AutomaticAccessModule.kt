package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.features.profile.security.AutomaticAccessViewModel
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.AutomaticAccessUseCase
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

/** The automatic-access switch of the security menu: its use case on the local repository and its view model. */
@Module
class AutomaticAccessModule {

    @FeatureScope
    @Provides
    fun providesUseCase(localRepository: LocalRepository): AutomaticAccessUseCase = AutomaticAccessUseCase(localRepository)

    @FeatureScope
    @Provides
    fun providesViewModel(useCase: AutomaticAccessUseCase): AutomaticAccessViewModel = AutomaticAccessViewModel(useCase)
}
