/*
 * Fetches the receivement information of a sale by statement id and maps the repository response
 * into a SellingDetailReceivementVO through mapSellingDetailReceivement. This use case differs
 * from the other selling detail use cases here: its output type is nullable, and a success without
 * data stays a success. Loading and error results are forwarded unchanged.
 */
package br.com.daldadex.iti.mybusiness.domain.sellingdetail

import br.com.daldadex.iti.mybusiness.data.mapper.mapSellingDetailReceivement
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class SellingDetailReceivementUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailReceivementVO?>(coroutineDispatcher, errorCounter) {

    override fun loadFlow(parameters: String): Flow<Result<SellingDetailReceivementVO?>> =
        fetchReceivement(parameters)

    protected fun fetchReceivement(parameters: String): Flow<Result<SellingDetailReceivementVO?>> {
        // Each Result from getReceivement goes through the transform below. A change to the null
        // branch also changes what subscribers treat as success.
        return repository.getReceivement(
            statementId = parameters
        ).mapLatest { result ->
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    if (response != null) {
                        Result.Success(
                            data = mapSellingDetailReceivement(response)
                        )
                    } else {
                        // Missing receivement data is not an error here. It is emitted as
                        // Success(null), so callers must handle a successful result whose data is
                        // absent.
                        Result.Success(
                            data = null
                        )
                    }
                }
                is Result.Loading,
                is Result.Error -> result
            }
        }
    }
}
