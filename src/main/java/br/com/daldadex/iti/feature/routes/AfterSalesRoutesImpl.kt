/*
 * Turns each after-sales navigation request declared by AfterSalesRoutes into an Intent for one
 * specific activity, so callers can open these screens without referencing the activity classes
 * themselves. Every method hands its Context and arguments, unchanged and in the same order, to a
 * static-style factory on the target activity (newIntent, createIntent or newClearTaskIntent) and
 * returns the Intent without starting it. The class has no fields, so calls share no state and may
 * come in any order.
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
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentVO
import br.com.daldadex.iti.feature.ui.automaticDebit.accountselection.AfterSalesAccountSelectionActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AfterSalesAutomaticDebitInformationActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.information.AutomaticDebitInformationVO
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipCancellationActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipContractManagementActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipInstallmentsAnticipationActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipOverdueActivity
import br.com.daldadex.iti.feature.ui.cancellation.AfterSalesLoadingCancellationActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.AfterSalesContractManagementActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.NextInstallmentVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaidInstallmentVO
import br.com.daldadex.iti.feature.ui.error.openBankSlip.overdue.AfterSalesLoanOverdueErrorByAmortizationOrRenegotiationActivity
import br.com.daldadex.iti.feature.ui.faq.AfterSalesFaqActivity
import br.com.daldadex.iti.feature.ui.nextInstallments.AfterSalesNextInstallmentsActivity
import br.com.daldadex.iti.feature.ui.openpayment.AfterSalesOpenPaymentActivity
import br.com.daldadex.iti.feature.ui.overdue.AfterSalesOverdueSimulationActivity
import br.com.daldadex.iti.feature.ui.paidInstallments.AfterSalesPaidInstallmentsActivity
import br.com.daldadex.iti.feature.ui.paymentoptions.AfterSalesPaymentOptionsActivity
import br.com.daldadex.iti.feature.ui.scheduledPayment.AfterSalesScheduledPaymentActivity
import br.com.daldadex.iti.feature.ui.summarycontractmanagement.AfterSalesSummaryContractManagementActivity
import br.com.daldadex.iti.feature.ui.summarycontractmanagementloading.AfterSalesSummaryContractManagementLoadingActivity

/**
 * With no fields, nothing carries over between calls, and it makes no difference to the result
 * which instance a caller holds.
 */
public class AfterSalesRoutesImpl : AfterSalesRoutes {
    /**
     * The FAQ screen needs only a Context, so there is no payload to forward.
     */
    public override fun createFaqIntent(context: Context): Intent {
        return AfterSalesFaqActivity.newIntent(context)
    }

    /**
     * This and the next three bank slip routes share the same (context, bankSlipVO, navigateBack)
     * shape. navigateBack is passed through and never read here, so where "back" leads is decided
     * by whatever the target activity does with it.
     */
    public override fun createBankSlipOverdueIntent(
        context: Context,
        bankSlipVO: BankSlipVO,
        navigateBack: AfterSalesBankSlipNavigateBack,
    ): Intent {
        return AfterSalesBankSlipOverdueActivity.newIntent(context, bankSlipVO, navigateBack)
    }

    /**
     * Same arguments as the overdue route. Only the target activity differs, so a caller picks the
     * screen by picking the method.
     */
    public override fun createBankSlipCancellationIntent(
        context: Context,
        bankSlipVO: BankSlipVO,
        navigateBack: AfterSalesBankSlipNavigateBack,
    ): Intent {
        return AfterSalesBankSlipCancellationActivity.newIntent(context, bankSlipVO, navigateBack)
    }

    /**
     * Forwards the bank slip and back-navigation choice to the contract-management variant of the
     * bank slip screen.
     */
    public override fun createBankSlipContractManagementIntent(
        context: Context,
        bankSlipVO: BankSlipVO,
        navigateBack: AfterSalesBankSlipNavigateBack,
    ): Intent {
        return AfterSalesBankSlipContractManagementActivity.newIntent(
            context,
            bankSlipVO,
            navigateBack
        )
    }

    /**
     * Forwards the same bank slip pair to the installment-anticipation variant.
     */
    public override fun createBankSlipInstallmentsAnticipationIntent(
        context: Context,
        bankSlipVO: BankSlipVO,
        navigateBack: AfterSalesBankSlipNavigateBack,
    ): Intent {
        return AfterSalesBankSlipInstallmentsAnticipationActivity.newIntent(
            context,
            bankSlipVO,
            navigateBack
        )
    }

    /**
     * No contract or bank slip data is passed. The error screen gets nothing about which loan
     * triggered it beyond what the Context provides.
     */
    public override fun createLoanOverdueErrorIntent(context: Context): Intent {
        return AfterSalesLoanOverdueErrorByAmortizationOrRenegotiationActivity.newIntent(context)
    }

    /**
     * The five card models plus index are forwarded positionally to createIntent. A caller that
     * already holds built card models uses this route, while the loading route below takes only an
     * id.
     */
    public override fun createSummaryContractManagementIntent(
        context: Context,
        modelCardValue: AfterSalesSummaryCardValue.Model,
        modelCardTableValues: AfterSalesSummaryCardTableValues.Model,
        modelCardPaymentPlan: AfterSalesSummaryCardPaymentPlan.Model,
        modelCardInCaseOfDelay: AfterSalesContractAndTermsInCaseOfDelay.Model,
        modelCardTermsAndConditions: AfterSalesSummaryCardTermsAndConditions.Model,
        index: Int,
    ): Intent {
        return AfterSalesSummaryContractManagementActivity.createIntent(
            context, modelCardValue,
            modelCardTableValues, modelCardPaymentPlan, modelCardInCaseOfDelay, modelCardTermsAndConditions,
            index
        )
    }

    /**
     * Takes a Long id instead of prebuilt card models, leaving data retrieval to the loading
     * screen it targets.
     */
    public override fun createSummaryContractManagementLoadingIntent(
        context: Context,
        id: Long,
    ): Intent {
        return AfterSalesSummaryContractManagementLoadingActivity.createIntent(context, id)
    }

    /**
     * Pairs a Long id with a bank slip navigateBack value, tying the simulation screen into the
     * same back-navigation scheme as the bank slip routes.
     */
    public override fun createOverdueSimulationIntent(
        context: Context,
        id: Long,
        bankSlipNavigateBack: AfterSalesBankSlipNavigateBack,
    ): Intent {
        return AfterSalesOverdueSimulationActivity.newIntent(context, id, bankSlipNavigateBack)
    }

    /**
     * contractId is a String here, while several other routes take a Long id. A caller holding a
     * numeric id must convert it itself, because no conversion happens in this class.
     */
    public override fun createContractManagementIntent(
        context: Context,
        contractId: String,
    ): Intent {
        return AfterSalesContractManagementActivity.newIntent(context, contractId)
    }

    /**
     * Targets the same activity as createContractManagementIntent but uses the newIntent overload
     * without a contract id.
     */
    public override fun createContractManagementHomeIntent(context: Context): Intent {
        return AfterSalesContractManagementActivity.newIntent(context)
    }

    /**
     * Opens payment options for a given contract via newIntent. Compare createPaymentOptionsIntent
     * at the end, which reaches the same activity through newClearTaskIntent with no contract.
     */
    public override fun createPaymentOptionsForContractIntent(
        context: Context,
        contractManagementVO: ContractManagementVO,
    ): Intent {
        return AfterSalesPaymentOptionsActivity.newIntent(context, contractManagementVO)
    }

    /**
     * Only the Long id is forwarded; the anticipation screen receives no contract object.
     */
    public override fun createAnticipationOfInstallmentsIntent(
        context: Context,
        id: Long,
    ): Intent {
        return AfterSalesAnticipationOfInstallmentsActivity.createIntent(context, id)
    }

    /**
     * Forwards a Long id to the cancellation loading screen.
     */
    public override fun createLoadingCancellationIntent(
        context: Context,
        id: Long,
    ): Intent {
        return AfterSalesLoadingCancellationActivity.newIntent(context, id)
    }

    /**
     * index and the list are forwarded as given, with no bounds check, so an empty list or an
     * index outside its range reaches the activity unchanged.
     */
    public override fun createPaidInstallmentsIntent(
        context: Context,
        index: Int,
        paidInstallmentsList: List<PaidInstallmentVO>,
    ): Intent {
        return AfterSalesPaidInstallmentsActivity.createIntent(context, index, paidInstallmentsList)
    }

    /**
     * Unlike the paid-installments route, this one also forwards the contract alongside the index
     * and list.
     */
    public override fun createNextInstallmentsIntent(
        context: Context,
        index: Int,
        nextInstallmentsList: List<NextInstallmentVO>,
        contract: ContractManagementVO,
    ): Intent {
        return AfterSalesNextInstallmentsActivity.newIntent(
            context, index, nextInstallmentsList,
            contract
        )
    }

    /**
     * Takes the same adapter model and contract as createScheduledPaymentIntent. Choosing between
     * open and scheduled payment is left to the caller.
     */
    public override fun createOpenPaymentIntent(
        context: Context,
        model: AfterSalesNextInstallmentsAdapter.Model,
        contract: ContractManagementVO,
    ): Intent {
        return AfterSalesOpenPaymentActivity.createIntent(context, model, contract)
    }

    /**
     * Same inputs as createOpenPaymentIntent but targets the scheduled-payment activity.
     */
    public override fun createScheduledPaymentIntent(
        context: Context,
        model: AfterSalesNextInstallmentsAdapter.Model,
        contract: ContractManagementVO,
    ): Intent {
        return AfterSalesScheduledPaymentActivity.createIntent(context, model, contract)
    }

    /**
     * Entry to the automatic debit flow, keyed by a String contractId.
     */
    public override fun createAutomaticDebitIntent(
        context: Context,
        contractId: String,
    ): Intent {
        return AfterSalesAutomaticDebitActivity.createIntent(context, contractId)
    }

    /**
     * Carries both the contractId and a ContractsPaymentVO into account selection.
     */
    public override fun createAccountSelectionIntent(
        context: Context,
        contractId: String,
        model: ContractsPaymentVO,
    ): Intent {
        return AfterSalesAccountSelectionActivity.createIntent(context, contractId, model)
    }

    /**
     * The information screen receives only its VO, with no separate contract id.
     */
    public override fun createAutomaticDebitInformationIntent(
        context: Context,
        automaticDebitInformationVO: AutomaticDebitInformationVO,
    ): Intent {
        return AfterSalesAutomaticDebitInformationActivity.createIntent(context, automaticDebitInformationVO)
    }

    /**
     * Has no contract argument and uses newClearTaskIntent rather than newIntent. What that
     * factory sets on the Intent is decided by the activity, not here.
     */
    public override fun createPaymentOptionsIntent(context: Context): Intent {
        return AfterSalesPaymentOptionsActivity.newClearTaskIntent(context)
    }

}
