/*
 * Supplies the calculator's items, payment methods and bank account options, as a flow of
 * ResultOf, given a CoroutineContext.
 */
package br.com.daldadex.iti.salesimulator.domain.datasource

import br.com.daldadex.iti.salesimulator.domain.model.CalculatorModel
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

interface ItemsCalculatorDataSource {
    fun fetchItemsPaymentMethods(scopeIO: CoroutineContext): Flow<ResultOf<CalculatorModel>>
}
