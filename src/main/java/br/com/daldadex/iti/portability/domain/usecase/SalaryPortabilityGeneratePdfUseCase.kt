/*
 * Declares how a portability PDF is fetched by id as a stream of PDF states.
 */
package br.com.daldadex.iti.portability.domain.usecase

import br.com.daldadex.iti.portability.utils.state.SalaryPortabilityPdfState
import kotlinx.coroutines.flow.Flow

interface SalaryPortabilityGeneratePdfUseCase {
    fun generatePdf(
        portabilityId: String
    ): Flow<SalaryPortabilityPdfState>
}
