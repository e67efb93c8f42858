package br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail

import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Forwards the request to the repository and returns its flow unchanged.
 */
class SellingDetailClassifyPixSaleUseCase(
    private val repository: SellingDetailRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<ClassifySalePixRequest, Void>(coroutineDispatcher, errorCounter) {

    /**
     * Void has no instances, so a success here never carries data; callers act on the result type
     * alone.
     */
    override fun createFlow(parameters: ClassifySalePixRequest): Flow<Result<Void>> {
        return classifyPixSale(parameters)
    }

    protected fun classifyPixSale(parameters: ClassifySalePixRequest): Flow<Result<Void>> {
        return repository.classifyPixSale(parameters)
    }
}
