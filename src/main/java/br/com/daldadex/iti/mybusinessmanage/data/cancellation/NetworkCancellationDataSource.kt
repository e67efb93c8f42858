/*
 * Sends cancellation requests to two APIs: the confirmation link comes from MyBusinessApi, while
 * simulation and the actual cancellation go to MyBusinessEj9Api with the statement ID wrapped in a
 * StatementEj9Response body. Each call goes through its own request helper.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses.StatementEj9Response
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessEj9Api
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeRequest
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSafeRequest
import br.com.daldadex.iti.mybusinessmanage.data.remote.utils.makeSimulateEJ9Request

class NetworkCancellationDataSource(
    private val api: MyBusinessApi,
    private val apiEj9: MyBusinessEj9Api
) : CancellationDataSource {

    /**
     * The statement ID goes in a map under the key statement_id, and the return type is inferred
     * from makeSafeRequest.
     */
    override suspend fun requestCancellationConfirm(statementId: String) = makeSafeRequest {
        api.fetchSaleCancellationLink(
            mapOf("statement_id" to statementId)
        )
    }

    override suspend fun requestSimulateCancellation(statementId: String) = makeSimulateEJ9Request {
        apiEj9.simulateSaleCancellation(
            StatementEj9Response(
                statementId = statementId
            )
        )
    }

    /**
     * Only this override declares its return type, Any, which matches the interface.
     */
    override suspend fun requestCancellation(statementId: String): Any = makeRequest {
        apiEj9.applySaleCancellationEffect(
            StatementEj9Response(
                statementId = statementId
            )
        )
    }
}
