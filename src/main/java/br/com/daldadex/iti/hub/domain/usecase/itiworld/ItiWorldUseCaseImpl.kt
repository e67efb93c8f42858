/*
 * Fulfils the iti world contract by returning the Flow from ItiWorldRepository.
 */
package br.com.daldadex.iti.hub.domain.usecase.itiworld

import br.com.daldadex.iti.hub.data.repository.ItiWorldRepository

import kotlinx.coroutines.flow.Flow

class ItiWorldUseCaseImpl(
    private val itiWorldRepository: ItiWorldRepository,
) : ItiWorldUseCase {
    override suspend fun getItiWorld(): Flow<String> {
        // No mapping is applied, so collectors see the repository's strings unchanged.
        return itiWorldRepository.getItiWorld()
    }
}
