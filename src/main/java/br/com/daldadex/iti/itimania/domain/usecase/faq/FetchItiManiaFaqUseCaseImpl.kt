/*
 * Returns the repository's FAQ flow unchanged, with no mapping and no added error handling;
 * callers invoke it as useCase().
 */
package br.com.daldadex.iti.itimania.domain.usecase.faq

import br.com.daldadex.iti.itimania.data.dto.TermsDTO
import br.com.daldadex.iti.itimania.data.repository.ItiManiaRepository
import kotlinx.coroutines.flow.Flow

class FetchItiManiaFaqUseCaseImpl(private val itiManiaRepository: ItiManiaRepository) : FetchItiManiaFaqUseCase {
    override fun invoke(): Flow<List<TermsDTO>> = itiManiaRepository.getFaq()
}
