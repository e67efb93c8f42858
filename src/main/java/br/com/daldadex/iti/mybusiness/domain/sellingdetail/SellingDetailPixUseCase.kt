/*
 * Fetches the Pix details of a sale by a string id through the repository's getCardDetailPix and
 * converts the response into a generic InlineListVO with mapInlineList. loadFlow only delegates to
 * fetchPix, which rewrites each emitted Result. A success with data is mapped, a success without
 * data becomes an error, and loading or error results pass through as they are.
 */
package br.com.daldadex.iti.mybusiness.domain.sellingdetail

import br.com.daldadex.iti.mybusiness.data.mapper.mapInlineList
import br.com.daldadex.iti.mybusiness.data.model.InlineListVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

class SellingDetailPixUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, InlineListVO>(coroutineDispatcher, errorCounter) {

    override fun loadFlow(parameters: String): Flow<Result<InlineListVO>> {
        return fetchPix(parameters)
    }

    protected fun fetchPix(parameters: String): Flow<Result<InlineListVO>> {
        // The result type InlineListVO is non-nullable, so every Success emitted downstream must
        // hold a mapped list. Any other outcome has to leave this transform as Loading or Error.
        return repository.getCardDetailPix(parameters)
            .mapLatest { result ->
                when(result) {
                    is Result.Success -> {
                        val response = result.data
                        // When the repository succeeds but returns no payload, an
                        // InvalidParameterException error is emitted in its place, and
                        // mapInlineList is never called with null.
                        if (response != null) {
                            Result.Success(
                                mapInlineList(response)
                            )
                        } else {
                            Result.Error(
                                exception = InvalidParameterException(
                                    "get selling detail receipts not found"
                                )
                            )
                        }
                    }
                    is Result.Loading,
                    is Result.Error -> result
                }
            }
    }
}
