/*
 * Passes dateItiMania straight to the repository and returns its flow unchanged, so the date's
 * format is whatever the repository expects.
 */
package br.com.daldadex.iti.itimania.domain.usecase.itimania

import br.com.daldadex.iti.itimania.data.dto.ItiManiaDTO
import br.com.daldadex.iti.itimania.data.repository.ItiManiaRepository
import kotlinx.coroutines.flow.Flow

class FetchItiManiaUseCaseImpl(private val itiManiaRepository: ItiManiaRepository) : FetchItiManiaUseCase {
    override fun invoke(dateItiMania: String): Flow<ItiManiaDTO> = itiManiaRepository.getItiMania(dateItiMania)
}
