/*
 * Converts a HubRentabilityResponse into a HubRentabilityBO in which no value is null: each
 * missing string becomes emptyString(), each missing number 0 or 0.0, and each missing list an
 * empty list. toBO is the only public entry point; it hands the monthly-income and tree-info lists
 * to private extension helpers that convert them element by element, keeping the response's order.
 * The object holds no state, so calls need no setup or ordering.
 */
package br.com.daldadex.iti.rentability.data.mapper

import br.com.daldadex.iti.rentability.data.dto.response.HubRentabilityResponse
import br.com.daldadex.iti.rentability.domain.model.business.HubRentabilityBO
import br.com.daldadex.iti.rentability.domain.model.business.MonthlyIncomesItemBO
import br.com.daldadex.iti.rentability.domain.model.business.TreeInfoItemBO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

object HubRentabilityResponseMapper {

    fun toBO(
        response: HubRentabilityResponse
    ): HubRentabilityBO {
        return HubRentabilityBO(
            warningMessage = response.warningMessage
                ?: emptyString(),
            faqKeyword = response.faqKeyword
                ?: emptyString(),
            taxTitleInformation = response.taxTitleInformation
                ?: emptyString(),

            monthlyIncomes = (response.monthlyIncomes
                ?: emptyList()).toMonthlyIncomeBOs(),

            totalIncome = response.totalIncome
                ?: 0.0,
            balanceAvailable = response.balanceAvailable
                ?: 0.0,
            taxMessageInformation = response.taxMessageInformation
                ?: emptyString(),
            treeInfo = (response.treeInfo
                ?: emptyList()).toTreeInfoBOs(),
            titleTotalIncome = response.titleTotalIncome
                ?: emptyString(),
            appliedIndexPercentage = response.appliedPercentage
                ?: 0
        )
    }

    /**
     * A null list never reaches this helper, because toBO first replaces it with emptyList(), so
     * the result is empty rather than null.
     */
    private fun List<HubRentabilityResponse.MonthlyIncome>.toMonthlyIncomeBOs(): List<MonthlyIncomesItemBO> {
        return map { it.toBO() }
    }

    /**
     * Unlike hasPrevious and hasNext, which default to false, a missing startMonth becomes true,
     * so an item without that flag is treated as the start of a month.
     */
    private fun HubRentabilityResponse.MonthlyIncome.toBO(): MonthlyIncomesItemBO {
        return MonthlyIncomesItemBO(
            yearMonth = yearMonth
                ?: emptyString(),
            hasPrevious = hasPrevious
                ?: false,
            creditedAmount = creditAmount
                ?: 0.0,
            startMonth = startMonth
                ?: true,
            taxesAmount = taxesAmount
                ?: 0.0,
            hasNext = hasNext
                ?: false,
            grossAmount = grossAmount
                ?: 0.0,
            order = order
                ?: 0
        )
    }

    private fun List<HubRentabilityResponse.TreeInfo>.toTreeInfoBOs(): List<TreeInfoItemBO> {
        return map { it.toBO() }
    }

    /**
     * order is copied with a fallback of 0 but is not used for sorting here; list position still
     * comes from the response.
     */
    private fun HubRentabilityResponse.TreeInfo.toBO(): TreeInfoItemBO {
        return TreeInfoItemBO(
            period = period
                ?: emptyString(),
            amount = amount
                ?: emptyString(),
            message = message
                ?: emptyString(),
            order = order
                ?: 0
        )
    }
}
