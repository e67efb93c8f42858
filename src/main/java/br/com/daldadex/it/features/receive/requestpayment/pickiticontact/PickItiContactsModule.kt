/*
 * Builds a ContactsUseCase over the API and local repositories and hands it to a new
 * PickItiContactsViewModel. No scope is declared on either provider, so each injection gets fresh
 * instances.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact

import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
import br.com.daldadex.it.model.usecases.ContactsUseCase
import dagger.Module
import dagger.Provides

/** The pick-an-iti-contact screen's graph: the contacts use case and the screen's view model. */
@Module
class PickItiContactsModule {

    @Provides
    fun provideContactsUseCase(apiRepository: ApiRepository, localRepository: LocalRepository): ContactsUseCase =
        ContactsUseCase(apiRepository, localRepository)

    /**
     * The view model's only dependency is the use case above.
     */
    @Provides
    fun providePickItiContactsViewModel(contactsUseCase: ContactsUseCase): PickItiContactsViewModel =
        PickItiContactsViewModel(contactsUseCase)
}
