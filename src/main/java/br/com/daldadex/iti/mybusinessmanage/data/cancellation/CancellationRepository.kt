/*
 * Exposes the three cancellation operations, keyed by statement ID, as flows of Result values
 * instead of suspend calls; only the confirmation carries a typed payload.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationConfirmResponse
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

interface CancellationRepository {
    fun requestCancellationConfirm(statementId: String) : Flow<Result<CancellationConfirmResponse>>
    fun requestSimulateCancellation(statementId: String): Flow<Result<Any>>
    fun requestCancellation(statementId: String): Flow<Result<Any>>
}
