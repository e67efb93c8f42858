/*
 * Builds the calculator's payment-method list from two string-array resources and delivers it as a
 * one-shot Flow. fetchItemsPaymentMethods has fillPaymentMethods read the names and icons, pairs
 * them by index into ItemCalculatorResponse entries, and wraps them with an empty bank-account
 * list in a CalculatorResponse. It then converts that with the injected mapper and emits Success.
 * Any throwable along the way is emitted as a Failure rather than thrown to the collector, and the
 * block runs on the supplied context.
 */
package br.com.daldadex.iti.salesimulator.data.source.itemscalculator.local

import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.datasource.ItemsCalculatorDataSource
import br.com.daldadex.iti.salesimulator.domain.datasource.ResourcesDataSource
import br.com.daldadex.iti.salesimulator.domain.dto.CalculatorResponse
import br.com.daldadex.iti.salesimulator.domain.dto.ItemCalculatorResponse
import br.com.daldadex.iti.salesimulator.domain.mapper.DomainMapper
import br.com.daldadex.iti.salesimulator.domain.model.CalculatorModel
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import br.com.daldadex.iti.salesimulator.extensions.toFailure
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ItemsCalculatorLocalDataSourceImpl(
    private val resourcesProvider: ResourcesDataSource,
    private val mapper: DomainMapper<CalculatorResponse, CalculatorModel>
) : ItemsCalculatorDataSource {

    /**
     * The flow is cold, so resources are read only when it is collected. Each collection reads
     * them again and emits exactly one value.
     */
    override fun fetchItemsPaymentMethods(scopeIO: CoroutineContext): Flow<ResultOf<CalculatorModel>> =
        flow {
            try {
                val paymentMethods = mutableListOf<ItemCalculatorResponse>()

                // Stays empty, because this source supplies no bank-account options.
                val bankAccountOptions = mutableListOf<ItemCalculatorResponse>()

                val simulatePaymentMethods = mutableListOf<String>()
                val simulatePaymentMethodsIcon = mutableListOf<String>()

                fillPaymentMethods(
                    simulatePaymentMethods,
                    simulatePaymentMethodsIcon
                )

                // The loop runs over the names, so icons are matched by position. For example,
                // names [A, B] with icons [x, y] give (x, A) and (y, B). A shorter icon list makes
                // the index throw, which the catch turns into a Failure, and extra icons are
                // ignored.
                for (i in simulatePaymentMethods.indices) {
                    paymentMethods.add(
                        ItemCalculatorResponse(
                            simulatePaymentMethodsIcon[i],
                            simulatePaymentMethods[i]
                        )
                    )
                }

                val calculatorResponse = CalculatorResponse(
                    paymentMethods = paymentMethods,
                    bankAccountOptions = bankAccountOptions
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
                // The message may be null. The classification comes from toFailure.
                emit(
                    ResultOf.Failure(
                        message = throwable.message,
                        failure = throwable.toFailure()
                    )
                )
            }
        }.flowOn(scopeIO)

    /**
     * Appends rather than replaces, so callers must pass fresh lists. The two arrays are read
     * separately and must share order and length for the index pairing.
     */
    private fun fillPaymentMethods(
        simulatePaymentMethods: MutableList<String>,
        simulatePaymentMethodsIcon: MutableList<String>
    ) {
        simulatePaymentMethods.addAll(
            resourcesProvider.getStringList(
                R.array.salesimulator_payment_methods
            )
        )

        simulatePaymentMethodsIcon.addAll(
            resourcesProvider.getStringList(
                R.array.salesimulator_payment_methods_icons
            )
        )
    }
}
