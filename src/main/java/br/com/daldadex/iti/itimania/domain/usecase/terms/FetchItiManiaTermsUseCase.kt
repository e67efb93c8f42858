/*
 * Declares the use case contract that supplies terms as a stream of lists.
 */
package br.com.daldadex.iti.itimania.domain.usecase.terms

import br.com.daldadex.iti.itimania.data.dto.TermsDTO
import kotlinx.coroutines.flow.Flow

interface FetchItiManiaTermsUseCase {
  operator fun invoke(): Flow<List<TermsDTO>>
}
