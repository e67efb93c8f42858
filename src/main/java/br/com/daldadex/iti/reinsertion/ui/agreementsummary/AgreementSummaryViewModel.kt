/*
 * Builds the value object for each section of the agreement summary. It combines the proposal
 * details the screen passes in with the fund, proposal and wallets kept in the shared
 * RenegotiationProvider. Every section carries the fund name, which is empty when no fund is
 * selected.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary

import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLateFeeSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementPaymentPlanSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementProductSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementSectionOthersIntallmentsVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementSectionVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * The agreement summary: the sections of the selected proposal's details, for the selected fund.
 */
class AgreementSummaryViewModel(private val provider: RenegotiationProvider) : BaseViewModel() {

    /**
     * With no selected fund, or a fund with a null name, this returns an empty string rather than
     * null.
     */
    fun getFundName(): String = provider.fund?.name.orEmpty()

    /** Whether installments follow the first one (a proposal of more than one installment). */
    fun hasOtherInstallments(): Boolean = (provider.proposal?.installmentNumber ?: 0) > 1

    /**
     * Only the first selected wallet names the product; with no wallets, or a null list, the
     * product is empty.
     */
    fun getProductData(): AgreementProductSectionVO =
        AgreementProductSectionVO(owner = getFundName(), product = provider.wallets?.firstOrNull()?.name.orEmpty())

    fun firstInstallment(details: ProposalDetailsResponse): AgreementSectionVO =
        AgreementSectionVO(details, getFundName())

    /**
     * The last argument is true only when the proposal carries a promise.
     */
    fun othersInstallments(details: ProposalDetailsResponse): AgreementSectionOthersIntallmentsVO =
        AgreementSectionOthersIntallmentsVO(details, getFundName(), details.proposals.promise != null)

    /**
     * The plan's date is the first payment date when present, otherwise the payment date,
     * otherwise an empty string.
     */
    fun paymentPlan(details: ProposalDetailsResponse): AgreementPaymentPlanSectionVO =
        AgreementPaymentPlanSectionVO(
            details,
            details.proposals.otherInstallment.firstPaymentDate ?: details.proposals.otherInstallment.paymentDate.orEmpty(),
            getFundName()
        )

    /**
     * Missing agreement conditions show as 0 for both rates; for example, a null
     * agreementConditions gives a late fee of 0 and default interest of 0.
     */
    fun lateFee(details: ProposalDetailsResponse): AgreementLateFeeSectionVO =
        AgreementLateFeeSectionVO(
            lateFee = details.agreementConditions?.lateFee ?: 0,
            defaultInterest = details.agreementConditions?.defaultInterest ?: 0,
            discountValue = details.proposals.discountValue
        )
}
