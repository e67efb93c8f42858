/*
 * Passes the repository's Pix toggle Flow through unchanged; each emitted result is untyped, so
 * collectors must check or cast the value.
 */
package br.com.daldadex.iti.openfinancepayment.domain.usecase.pixtoggle

import br.com.daldadex.iti.openfinancepayment.data.repository.OpenFinancePixToggleRepository
import kotlinx.coroutines.flow.Flow

class OpenFinancePaymentPixUseCase(
    private val repository: OpenFinancePixToggleRepository
) {
    suspend fun execute(): Flow<Result<Any?>> = repository.observePixToggle()
}
