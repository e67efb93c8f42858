/*
 * Loads simulator data from the repository into a SimulatorV0, turning an IOException into a
 * Failure, and provides stateless projection math. calculateTotalReturn combines compound growth
 * of the savings and an annuity of deposits, minus a linear term, and scales the result by
 * doublePlusTarget; calculateNetValue subtracts a linear baseline from a given total.
 */
package br.com.daldadex.iti.rentability.domain.usecase

import br.com.daldadex.iti.rentability.data.mapper.RentabilitySimulatorResponseMapper
import br.com.daldadex.iti.rentability.data.repository.RentabilitySimulatorRepository
import br.com.daldadex.iti.rentability.data.source.remote.Failure
import br.com.daldadex.iti.rentability.data.source.remote.toFailure
import br.com.daldadex.iti.rentability.domain.vo.SimulatorV0
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import java.io.IOException
import kotlin.math.pow

class RentabilitySimulatorUseCase(
    private val repository: RentabilitySimulatorRepository
) {

    suspend fun simulate(): Either<Failure, SimulatorV0> {
        return try {
            when (val response = repository.fetchRentability()) {
                is Either.Right -> Either.Right(
                    RentabilitySimulatorResponseMapper.toSimulator(response.value)
                )
                is Either.Left -> Either.Left(response.value)
            }
        } catch (exception: IOException) {
            exception.toFailure()
        }
    }

    /**
     * Example: savings 1000, rate 0.01, time 12, deposit 100, doublePlusRate 0.02, months 6 and
     * target 1.0 give 1126.83 + 1268.25 - 1000.12 = 1394.96, plus 0.12 + 1000, for a total of
     * 2395.08.
     */
    fun calculateTotalReturn(
        initialSavings: Double,
        rate: Double,
        time: Int,
        monthlyInvestment: Double,
        doublePlusRate: Double,
        doublePlusMonths: Int,
        doublePlusTarget: Double
    ): Double {
        val compoundValue = compoundValue(initialSavings, rate, time)
        val annuityValue = annuityValue(monthlyInvestment, rate, time)
        val simpleInterestValue = simpleInterestValue(initialSavings, doublePlusRate, doublePlusMonths)
        val monthlyInterestValue = doublePlusMonths * doublePlusRate

        return (compoundValue + annuityValue - simpleInterestValue) * doublePlusTarget + (monthlyInterestValue + initialSavings)
    }

    private fun compoundValue(initialSavings: Double, rate: Double, time: Int): Double =
        initialSavings * (1 + rate).pow(time)

    private fun simpleInterestValue(initialSavings: Double, rate: Double, time: Int) =
        initialSavings + rate * time

    /**
     * Future value of equal deposits compounded at rate; a rate of 0 gives 0/0, which is NaN for
     * Double.
     */
    private fun annuityValue(monthlyInvestment: Double, rate: Double, time: Int): Double =
        monthlyInvestment * ((1 + rate).pow(time) - 1) / rate

    /**
     * The subtracted baseline is initialSavings plus time times rate, not a compounded amount.
     */
    fun calculateNetValue(
        initialSavings: Double,
        rate: Double,
        time: Int,
        totalReturn: Double,
    ): Double =
        totalReturn - (initialSavings + time * rate)
}
