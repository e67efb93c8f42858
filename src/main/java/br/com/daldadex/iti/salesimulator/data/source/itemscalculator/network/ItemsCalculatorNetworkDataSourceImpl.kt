/*
 * Implements the same payment-methods contract as a network-side source, but builds a
 * CalculatorResponse with empty payment and bank-account lists without making any request. That
 * response goes through the mapper and is emitted as Success on the given context. Any throwable
 * is emitted as a Failure wrapped in SaleSimulatorFailure.BackendFailure.
 */
package br.com.daldadex.iti.salesimulator.data.source.itemscalculator.network

import br.com.daldadex.iti.salesimulator.domain.datasource.ItemsCalculatorDataSource
import br.com.daldadex.iti.salesimulator.domain.dto.CalculatorResponse
import br.com.daldadex.iti.salesimulator.domain.errors.SaleSimulatorFailure
import br.com.daldadex.iti.salesimulator.domain.mapper.DomainMapper
import br.com.daldadex.iti.salesimulator.domain.model.CalculatorModel
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ItemsCalculatorNetworkDataSourceImpl : ItemsCalculatorDataSource {

    private lateinit var mapper: DomainMapper<CalculatorResponse, CalculatorModel>

    /**
     * Each collection emits one value, and the mapping and emission run on the context passed to
     * flowOn.
     */
    override fun fetchItemsPaymentMethods(scopeIO: CoroutineContext): Flow<ResultOf<CalculatorModel>> =
        flow {
            try {

                // mock response
                val calculatorResponse = CalculatorResponse(
                    paymentMethods = emptyList(),
                    bankAccountOptions = emptyList()
                )

                val calculatorModel = mapper.map(
                    input = calculatorResponse
                )

                emit(
                    ResultOf.Success(
                        value = calculatorModel
                    )
                )


            } catch (throwable: Throwable) {
                // Unlike the local source, every caught error is classified as a backend failure
                // instead of being converted by its type.
                emit(
                    ResultOf.Failure(
                        message = throwable.message!!,
                        failure = SaleSimulatorFailure.BackendFailure(throwable)
                    )
                )
            }
        }.flowOn(scopeIO)
}
