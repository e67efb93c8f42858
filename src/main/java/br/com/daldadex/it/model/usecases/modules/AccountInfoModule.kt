package br.com.daldadex.it.model.usecases.modules

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.usecases.AccountInfoUseCase
import com.daldadex.iti.common.domain.person.repository.PersonRepository
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

/** The signed-in account's data for the timeline screens (TimelineActivity, its charges list and receipts). */
@Module
class AccountInfoModule {

    @FeatureScope
    @Provides
    fun providesUseCase(apiRepository: ApiRepository, personRepository: PersonRepository): AccountInfoUseCase =
        AccountInfoUseCase(apiRepository, personRepository)
}
