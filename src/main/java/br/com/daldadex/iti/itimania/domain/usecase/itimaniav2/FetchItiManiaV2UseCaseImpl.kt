/*
 * Passes dateItiMania straight to the repository's second-version call and returns that flow
 * unchanged, so the date's format is whatever the repository expects.
 */
package br.com.daldadex.iti.itimania.domain.usecase.itimaniav2

import br.com.daldadex.iti.itimania.data.dto.ItiManiaV2DTO
import br.com.daldadex.iti.itimania.data.repository.ItiManiaRepository
import kotlinx.coroutines.flow.Flow

class FetchItiManiaV2UseCaseImpl(private val itiManiaRepository: ItiManiaRepository) : FetchItiManiaV2UseCase {
    override fun invoke(dateItiMania: String): Flow<ItiManiaV2DTO> = itiManiaRepository.getItiManiaV2(dateItiMania)
}
