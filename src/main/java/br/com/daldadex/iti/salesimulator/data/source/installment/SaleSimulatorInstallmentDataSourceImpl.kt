/*
 * Builds the installment options for an amount as a cold Flow that emits one ResultOf. It adds a
 * single-payment option, then one option for each credit-installment entry of the rate, with every
 * fee passed through applyRateDecrease. It maps the list to domain models. Any exception is
 * emitted as a Failure instead of thrown, and flowOn runs the block on scopeIO.
 */
package br.com.daldadex.iti.salesimulator.data.source.installment

import br.com.daldadex.iti.salesimulator.domain.datasource.SaleSimulatorInstallmentDataSource
import br.com.daldadex.iti.salesimulator.domain.dto.InstallmentOptionDTO
import br.com.daldadex.iti.salesimulator.domain.mapper.DomainMapper
import br.com.daldadex.iti.salesimulator.domain.mapper.SaleSimulatorInstallmentDomainMapper
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.state.ResultOf
import br.com.daldadex.iti.salesimulator.extensions.applyRateDecrease
import br.com.daldadex.iti.salesimulator.extensions.bigDecimalToDouble
import br.com.daldadex.iti.salesimulator.extensions.scaleTo
import br.com.daldadex.iti.salesimulator.extensions.toFailure

import java.math.BigDecimal

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SaleSimulatorInstallmentDataSourceImpl(
    private val mapper: DomainMapper<InstallmentOptionDTO, InstallmentOption>
) : SaleSimulatorInstallmentDataSource {

    override fun fetchInstallment(
        scopeIO: CoroutineContext,
        amount: Double?,
        rate: SaleSimulatorRate
    ): Flow<ResultOf<List<InstallmentOption>>> = flow {

        try {
            val list = mutableListOf<InstallmentOptionDTO>()
            // A null amount throws here, so the catch emits a Failure instead of a partial list.
            amount!!.run {
                // Single payment of the full amount, charged with the base rate
                list.add(InstallmentOptionDTO(1, this, applyRateDecrease(rate.defaultRates.monthly), false))

                rate.creditInstallments.forEach {
                    // Each installment is the amount divided by the count. For example, 100.0 over
                    // 3 gives 33.333…, which scaleTo adjusts before it becomes a Double again.
                    val installment = BigDecimal.valueOf((this / it.installments)).scaleTo().toDouble()
                    val installmentFee = applyRateDecrease(it.installmentRate.bigDecimalToDouble())
                    list.add(
                        InstallmentOptionDTO(
                            count = it.installments,
                            value = installment,
                            fee = installmentFee,
                            recommended = false
                        )
                    )
                }
            }

            // If the injected mapper is a different DomainMapper, this cast throws
            // ClassCastException, and the catch emits that as a Failure.
            emit(ResultOf.Success((mapper as SaleSimulatorInstallmentDomainMapper).map(list)))
        } catch (throwable: Throwable) {
            emit(ResultOf.Failure(throwable.message, throwable.toFailure()))
        }
    }.flowOn(scopeIO)
}
