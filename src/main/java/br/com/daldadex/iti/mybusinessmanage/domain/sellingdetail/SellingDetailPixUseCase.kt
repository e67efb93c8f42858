/*
 * Observes the repository's Pix detail stream for a String key and maps each emission into a
 * Result of InlineListVO. Success data is converted with toInlineListVO, and a Success carrying
 * null data is turned into an Error. Loading and Error results are forwarded as the same
 * instances, unchanged.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.mapper.toInlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.security.InvalidParameterException

class SellingDetailPixUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, InlineListVO>(coroutineDispatcher, errorCounter) {

    override fun createFlow(parameters: String): Flow<Result<InlineListVO>> {
        // The key passed to createFlow goes straight to observeCardDetailPix. mapLatest drops an
        // unfinished mapping as soon as the repository emits again.
        return repository.observeCardDetailPix(parameters)
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.data
                        if (response != null) {
                            Result.Success(response.toInlineListVO())
                        } else {
                            // Missing data is surfaced as an error rather than as an empty list,
                            // so collectors cannot mistake it for a valid result.
                            Result.Error(InvalidParameterException(ERROR_MESSAGE_PIX_NOT_FOUND))
                        }
                    }
                    is Result.Loading -> result
                    is Result.Error -> result
                }
            }
    }

    companion object {
        /**
         * This constant is public, so other code can compare an error's message against it.
         */
        const val ERROR_MESSAGE_PIX_NOT_FOUND = "get selling detail receipts not found"
    }
}
