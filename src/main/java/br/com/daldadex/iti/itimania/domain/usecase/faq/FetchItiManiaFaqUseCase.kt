/*
 * Contract for fetching the FAQ as a flow of terms blocks.
 */
package br.com.daldadex.iti.itimania.domain.usecase.faq

import br.com.daldadex.iti.itimania.data.dto.TermsDTO
import kotlinx.coroutines.flow.Flow

interface FetchItiManiaFaqUseCase {
    operator fun invoke(): Flow<List<TermsDTO>>
}
