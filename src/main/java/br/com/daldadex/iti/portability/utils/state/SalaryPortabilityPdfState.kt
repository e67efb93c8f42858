/*
 * States of a PDF request as a screen sees them: idle, loading, a file, a backend-described error,
 * or a generic failure.
 */
package br.com.daldadex.iti.portability.utils.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO
import java.io.File

sealed class SalaryPortabilityPdfState {
    object Idle : SalaryPortabilityPdfState()
    object Loading : SalaryPortabilityPdfState()
    /**
     * The file can be opened in a viewer with toPdfIntent.
     */
    data class Success(val file: File) : SalaryPortabilityPdfState()
    data class CustomError(val error: SalaryPortabilityErrorVO) : SalaryPortabilityPdfState()
    data class GenericError(val failure: SalaryPortabilityFailure) : SalaryPortabilityPdfState()
}
