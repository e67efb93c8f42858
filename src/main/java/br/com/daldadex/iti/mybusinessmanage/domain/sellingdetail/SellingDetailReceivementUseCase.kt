/*
 * Maps the repository's receivement stream for a String key into Results of
 * SellingDetailReceivementVO. Unlike the sibling use cases, null Success data is not turned into
 * an error: the safe call skips mapping, and the value stays a Success holding null.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.mapper.toSellingDetailReceivement
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class SellingDetailReceivementUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, SellingDetailReceivementVO>(coroutineDispatcher, errorCounter) {

    /**
     * Loading and Error are returned as the same objects. mapLatest cancels a pending mapping when
     * a newer emission arrives, so only the latest repository value is mapped to completion.
     */
    override fun createFlow(parameters: String): Flow<Result<SellingDetailReceivementVO>> = repository.observeReceivement(parameters)
        .mapLatest { result ->
            when (result) {
                is Result.Success -> Result.Success(result.data?.toSellingDetailReceivement())
                is Result.Loading -> result
                is Result.Error -> result
            }
        }
}
