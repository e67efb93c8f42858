/*
 * Dagger module that wires the contacts flow. It provides an API repository over the service
 * builder and a JSON cache in preferences. A local repository combines that cache with the
 * device's contacts and secure storage, and use cases sit on top of both repositories. No provider
 * carries a scope annotation, so each injection constructs new objects.
 */
package com.daldadex.iti.flows.contacts.di

import android.content.Context
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository
import com.daldadex.iti.flows.contacts.domain.securePreference.ContactsSecurePreference
import com.daldadex.iti.flows.contacts.domain.usecase.GetCachedContactsUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.SearchContactsUseCase
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

@Module
class ContactsModule {

    @Provides
    fun provideContactsApiRepository(builder: ServiceApiBuilder) = ContactsApiRepository(builder)

    /**
     * The Gson instance from the graph serializes and parses the cached list.
     */
    @Provides
    fun provideSecureSharedPreferences(context: Context, gson: Gson) = ContactsSecurePreference(context, gson)

    @Provides
    fun provideContactsLocalRepository(
        context: Context,
        contactsSecurePreference: ContactsSecurePreference,
        secureStorageContract: SecureStorageContract
    ) = LocalContactsRepository(context, contactsSecurePreference, secureStorageContract)

    @Provides
    fun provideGetCachedContactUseCase(repository: LocalContactsRepository) = GetCachedContactsUseCase(repository)

    @Provides
    fun provideSearchContactsUseCase(repository: ContactsApiRepository, localRepository: LocalContactsRepository) =
        SearchContactsUseCase(repository, localRepository)

    /**
     * The synchronize use case needs both repositories: the local one for the cache, its age and
     * the device's contacts, and the API one for the match.
     */
    @Provides
    fun provideSynchronizeContactUseCase(repository: ContactsApiRepository, localRepository: LocalContactsRepository) =
        SynchronizeContactsUseCase(repository, localRepository)
}
