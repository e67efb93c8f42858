/*
 * Assembles the domain MyBusinessRate from its response by handing each nested section (fees,
 * deadlines, credit installments, sale limits, technologies) to a private converter of matching
 * shape. The notification banner passes through unchanged. The payment link rule reuses
 * toLinkRule, so its amount is formatted the same way as in the other mappers. List sections are
 * mapped element by element, keeping their order and length.
 */
package br.com.daldadex.iti.salelink.data.mappers

import br.com.daldadex.iti.salelink.data.dtos.responses.MyBusinessRateResponse
import br.com.daldadex.iti.salelink.domain.models.MyBusinessRate

fun MyBusinessRateResponse.toMyBusinessRate(): MyBusinessRate = MyBusinessRate(
    fees = fees.toFees(),
    deadlineInDays = deadlineInDays.toDeadlineInDays(),
    creditInstallments = creditInstallments.toCreditInstallments(),
    saleLimit = saleLimit.toSaleLimit(),
    notificationBanner = notificationBanner,
    enablePotentialTechnologies = enablePotentialTechnologies.toEnablePotentialTechnologies(),
    paymentLinkRule = paymentLinkRules.toLinkRule()
)

/**
 * Fees carries five channels, including credit card installment, whereas DeadlineInDays below
 * carries four and has no installment entry.
 */
private fun MyBusinessRateResponse.FeesResponse.toFees(): MyBusinessRate.Fees =
    MyBusinessRate.Fees(
        pix = pix,
        debitCard = debitCard,
        debitCaixaTem = debitCaixaTem,
        creditCard = creditCard,
        creditCardInstallment = creditCardInstallment
    )

private fun MyBusinessRateResponse.DeadlineInDaysResponse.toDeadlineInDays(): MyBusinessRate.DeadlineInDays =
    MyBusinessRate.DeadlineInDays(
        pix = pix,
        debitCard = debitCard,
        debitCaixaTem = debitCaixaTem,
        creditCard = creditCard
    )

/**
 * An empty response list yields an empty list, and times and fee copy straight across.
 */
private fun List<MyBusinessRateResponse.CreditInstallmentResponse>.toCreditInstallments(): List<MyBusinessRate.CreditInstallment> =
    map {
        MyBusinessRate.CreditInstallment(
            times = it.times,
            fee = it.fee
        )
    }

private fun MyBusinessRateResponse.SaleLimitResponse.toSaleLimit(): MyBusinessRate.SaleLimit =
    MyBusinessRate.SaleLimit(
        posTerminal = posTerminal,
        paymentLink = paymentLink,
        contactlessWallet = contactlessWallet,
        contactlessCard = contactlessCard
    )

private fun List<MyBusinessRateResponse.EnablePotentialTechnologiesResponse>.toEnablePotentialTechnologies(): List<MyBusinessRate.EnablePotentialTechnology> =
    map {
        MyBusinessRate.EnablePotentialTechnology(
            type = it.type,
            enable = it.enable,
            title = it.title
        )
    }
