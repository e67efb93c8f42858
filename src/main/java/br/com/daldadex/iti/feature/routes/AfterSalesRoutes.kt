/*
 * Intent builders for the after-sales screens, each taking a Context and returning an Intent. A
 * screen is given what it shows as a String contract id, a Long id, a view object, or a list with
 * an index. The four bank slip builders also take an AfterSalesBankSlipNavigateBack for the
 * screen's back step.
 */
package br.com.daldadex.iti.feature.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.customviews.AfterSalesContractAndTermsInCaseOfDelay
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardTableValues
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardTermsAndConditions
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardValue
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.nextInstallments.AfterSalesNextInstallmentsAdapter
import br.com.daldadex.iti.feature.customviews.summarycardpaymentplan.AfterSalesSummaryCardPaymentPlan
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentVO
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AutomaticDebitInformationVO
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.NextInstallmentVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaidInstallmentVO

/** The after-sales screens, as the host and the loan origination feature open them. */
interface AfterSalesRoutes {
    fun createFaqIntent(context: Context): Intent
    fun createBankSlipOverdueIntent(context: Context, bankSlipVO: BankSlipVO, navigateBack: AfterSalesBankSlipNavigateBack): Intent
    fun createBankSlipCancellationIntent(context: Context, bankSlipVO: BankSlipVO, navigateBack: AfterSalesBankSlipNavigateBack): Intent
    fun createBankSlipContractManagementIntent(context: Context, bankSlipVO: BankSlipVO, navigateBack: AfterSalesBankSlipNavigateBack): Intent
    fun createBankSlipInstallmentsAnticipationIntent(context: Context, bankSlipVO: BankSlipVO, navigateBack: AfterSalesBankSlipNavigateBack): Intent
    fun createLoanOverdueErrorIntent(context: Context): Intent
    /**
     * Takes all five summary card models and an index, so the caller builds every card's model
     * first.
     */
    fun createSummaryContractManagementIntent(context: Context, modelCardValue: AfterSalesSummaryCardValue.Model, modelCardTableValues: AfterSalesSummaryCardTableValues.Model, modelCardPaymentPlan: AfterSalesSummaryCardPaymentPlan.Model, modelCardInCaseOfDelay: AfterSalesContractAndTermsInCaseOfDelay.Model, modelCardTermsAndConditions: AfterSalesSummaryCardTermsAndConditions.Model, index: Int): Intent
    /**
     * Takes only a Long id in place of the card models that the builder above needs.
     */
    fun createSummaryContractManagementLoadingIntent(context: Context, id: Long): Intent
    /**
     * Takes the Long id together with the back behaviour, as the bank slip builders do.
     */
    fun createOverdueSimulationIntent(context: Context, id: Long, bankSlipNavigateBack: AfterSalesBankSlipNavigateBack): Intent
    /**
     * Contract ids are a String here and in the automatic debit builders, but a Long in the
     * id-based builders.
     */
    fun createContractManagementIntent(context: Context, contractId: String): Intent
    fun createContractManagementHomeIntent(context: Context): Intent
    fun createPaymentOptionsForContractIntent(context: Context, contractManagementVO: ContractManagementVO): Intent
    fun createAnticipationOfInstallmentsIntent(context: Context, id: Long): Intent
    fun createLoadingCancellationIntent(context: Context, id: Long): Intent
    /**
     * Each builder that takes a list pairs it with an Int index.
     */
    fun createPaidInstallmentsIntent(context: Context, index: Int, paidInstallmentsList: List<PaidInstallmentVO>): Intent
    /**
     * Takes the contract as well as the installments, as the open and scheduled payment builders
     * below do.
     */
    fun createNextInstallmentsIntent(context: Context, index: Int, nextInstallmentsList: List<NextInstallmentVO>, contract: ContractManagementVO): Intent
    fun createOpenPaymentIntent(context: Context, model: AfterSalesNextInstallmentsAdapter.Model, contract: ContractManagementVO): Intent
    fun createScheduledPaymentIntent(context: Context, model: AfterSalesNextInstallmentsAdapter.Model, contract: ContractManagementVO): Intent
    fun createAutomaticDebitIntent(context: Context, contractId: String): Intent
    /**
     * Takes both the String contract id and a ContractsPaymentVO.
     */
    fun createAccountSelectionIntent(context: Context, contractId: String, model: ContractsPaymentVO): Intent
    fun createAutomaticDebitInformationIntent(context: Context, automaticDebitInformationVO: AutomaticDebitInformationVO): Intent
    /**
     * Takes only the Context, unlike createPaymentOptionsForContractIntent, which also needs a
     * contract.
     */
    fun createPaymentOptionsIntent(context: Context): Intent
}
