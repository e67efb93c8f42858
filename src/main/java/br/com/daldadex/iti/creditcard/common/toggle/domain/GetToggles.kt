/*
 * Use case that returns toggle data from the repository for the given ids, handing the dispatcher
 * to its UseCase base.
 */
package br.com.daldadex.iti.creditcard.common.toggle.domain

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import kotlinx.coroutines.CoroutineDispatcher

class GetToggles(
        private val repository: ToggleRepository,
        dispatcher: CoroutineDispatcher
) : UseCase<List<ToggleData>, List<String>>(dispatcher) {

    override suspend fun executeSuspend(input: List<String>?): List<ToggleData> =
            loadToggles(input)

    protected open suspend fun loadToggles(input: List<String>?): List<ToggleData> =
            repository.getToggles(input ?: listOf())

}
