/*
 * Maps the hub's business model to the view object the hub screen reads, field by field, renaming
 * several fields on the way. The warning becomes the projection message, the tax title and message
 * become the bottom sheet's texts, and titleTotalIncome becomes the hub title. Monthly incomes and
 * tree info are mapped item by item and in order through the two private helpers, so an empty list
 * stays empty.
 */
package br.com.daldadex.iti.rentability.presentation.features.model.mapper

import br.com.daldadex.iti.rentability.domain.model.business.HubRentabilityBO
import br.com.daldadex.iti.rentability.domain.model.business.MonthlyIncomesItemBO
import br.com.daldadex.iti.rentability.domain.model.business.TreeInfoItemBO
import br.com.daldadex.iti.rentability.domain.vo.HubRentabilityVO
import br.com.daldadex.iti.rentability.domain.vo.MonthlyIncomesItemVO
import br.com.daldadex.iti.rentability.domain.vo.TreeInfoItemVO

/**
 * The hub shows the warning as its projection message and the tax texts in its bottom sheet.
 */
fun HubRentabilityBO.toHubRentabilityVO(): HubRentabilityVO =
    HubRentabilityVO(
        projectionMessage = warningMessage,
        faqKeyword = faqKeyword,
        bottomSheetTitle = taxTitleInformation,
        monthlyIncomes = monthlyIncomes.map { it.toMonthlyIncomesItemVO() },
        totalIncome = totalIncome,
        balanceAvailable = balanceAvailable,
        bottomSheetMessage = taxMessageInformation,
        treeInfo = treeInfo.map { it.toTreeInfoItemVO() },
        titleHub = titleTotalIncome,
        appliedIndexPercentage = appliedIndexPercentage
    )

/**
 * yearMonth becomes the month's title; every other field keeps its name.
 */
private fun MonthlyIncomesItemBO.toMonthlyIncomesItemVO() =
    MonthlyIncomesItemVO(
        titleYearMonth = yearMonth,
        hasPrevious = hasPrevious,
        creditedAmount = creditedAmount,
        startMonth = startMonth,
        taxesAmount = taxesAmount,
        hasNext = hasNext,
        grossAmount = grossAmount
    )

private fun TreeInfoItemBO.toTreeInfoItemVO() =
    TreeInfoItemVO(message = message, amount = amount, period = period)
