/*
 * Exposes the person from PersonApi as a cold Flow that emits a single PersonBO.
 */
package br.com.daldadex.iti.setup.data.person.repository

import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import br.com.daldadex.iti.setup.data.accountcard.person.source.PersonApi
import br.com.daldadex.iti.setup.domain.person.contract.PersonRepository
import br.com.daldadex.iti.setup.domain.person.model.PersonBO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PersonRepositoryImpl(
    private val personApi: PersonApi,
    private val dispatcherProvider: DispatcherProvider
) : PersonRepository {
    /**
     * The API is called afresh on each collection, on the provider's context through flowOn; a
     * failing call ends the flow with its exception.
     */
    override fun getPerson(): Flow<PersonBO> = flow {
        emit(personApi.getPerson())
    }.flowOn(dispatcherProvider.context())
}
