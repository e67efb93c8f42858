/*
 * Declares three suspend operations keyed by a statement ID: fetching a cancellation confirmation,
 * simulating a cancellation and applying one.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.CancellationConfirmResponse

interface CancellationDataSource {
    suspend fun requestCancellationConfirm(statementId: String): CancellationConfirmResponse
    suspend fun requestSimulateCancellation(statementId: String): Any
    suspend fun requestCancellation(statementId: String): Any
}
