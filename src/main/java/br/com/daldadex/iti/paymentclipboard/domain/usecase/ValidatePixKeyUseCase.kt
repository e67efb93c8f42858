/*
 * Validates a copied Pix key through the repository and wraps the result in an Outcome: the
 * returned payment data as Success, or any Exception turned by the error mapper into a Failure.
 */
package br.com.daldadex.iti.paymentclipboard.domain.usecase

import br.com.daldadex.iti.paymentclipboard.core.Failure
import br.com.daldadex.iti.paymentclipboard.core.Outcome
import br.com.daldadex.iti.paymentclipboard.core.Success
import br.com.daldadex.iti.paymentclipboard.domain.entity.PixKeyPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.entity.ValidatePixKeyError
import br.com.daldadex.iti.paymentclipboard.domain.mapper.ValidatePixKeyErrorMapper
import br.com.daldadex.iti.paymentclipboard.domain.repository.PixKeyRepository
import kotlinx.coroutines.CancellationException

class ValidatePixKeyUseCase(
    private val repository: PixKeyRepository,
    private val errorMapper: ValidatePixKeyErrorMapper,
) {
    suspend operator fun invoke(key: String): Outcome<PixKeyPaymentData, ValidatePixKeyError> = try {
        Success(repository.validatePixKey(key))
    } catch (cancellation: CancellationException) {
        // CancellationException is itself an Exception, so it is caught first and rethrown.
        // Otherwise coroutine cancellation would be mapped into a Failure.
        throw cancellation
    } catch (error: Exception) {
        Failure(errorMapper.map(error))
    }
}
