/*
 * Fulfils the terms use case by returning the repository's terms flow unchanged, so threading and
 * error handling come from the repository.
 */
package br.com.daldadex.iti.itimania.domain.usecase.terms

import br.com.daldadex.iti.itimania.data.dto.TermsDTO
import br.com.daldadex.iti.itimania.data.repository.ItiManiaRepository
import kotlinx.coroutines.flow.Flow

class FetchItiManiaTermsUseCaseImpl(private val itiManiaRepository: ItiManiaRepository) : FetchItiManiaTermsUseCase {

  override fun invoke(): Flow<List<TermsDTO>> {
    return itiManiaRepository.getTerms()
  }
}
