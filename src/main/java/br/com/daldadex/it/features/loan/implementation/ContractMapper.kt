/*
 * Converts a loan contract-management domain model into the view objects read by the
 * contract-management, automatic-debit and bank-slip UI code. toContractManagementVO is the only
 * public entry point. It hands the contract, payment options, finance course and automatic debit
 * to separate private helpers. Those helpers map nested parts such as installments, overdue
 * payment, cancellation and bank slip through further helpers. The object holds no state, and each
 * enum is translated to the same-named constant by a when expression that has one branch per
 * domain value.
 */
package br.com.daldadex.it.features.loan.implementation

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.enum_.AutomaticDebitOverduePaymentType
import br.com.daldadex.iti.feature.data.model.enum_.ContractManagementService
import br.com.daldadex.iti.feature.data.model.enum_.FinanceCourseStatus
import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemDisplayStatus
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemType
import br.com.daldadex.iti.feature.data.model.response.ContractStatus
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationAutomaticDebitOverduePaymentType
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationAutomaticDebitStatus
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationBankSlip
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationCancellation
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContract
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractAutomaticDebitResponse
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationContractManagement
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationCurrentInstallment
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationFinanceCourse
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationFinanceCourseData
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationFinanceCourseStatus
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationNextInstallment
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationOverduePayment
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationPaidInstallment
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationPaymentOption
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationPaymentOptions
import br.com.daldadex.iti.feature.domain.model.contract.LoanOriginationService
import br.com.daldadex.iti.feature.ui.automaticDebit.AutomaticDebitVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.CancellationVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.CurrentInstallmentVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.FinanceCourseDataVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.FinanceCourseVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.NextInstallmentVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.OverduePaymentVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaidInstallmentVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaymentOptionItem
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaymentOptionsVO

/**
 * Stateless singleton, so its functions can be called from any thread and in any order without
 * setup.
 */
object ContractMapper {

    /**
     * Builds the full screen model from one domain snapshot. The services list keeps the input
     * order and any duplicates, so [TERMS, DISCHARGE] becomes [TERMS, DISCHARGE], and an empty
     * input gives an empty list.
     */
    fun toContractManagementVO(contractManagement: LoanOriginationContractManagement): ContractManagementVO {
        val services = mutableListOf<ContractManagementService>()
        contractManagement.services.forEach { service ->
            when (service) {
                LoanOriginationService.DISCHARGE -> services.add(ContractManagementService.DISCHARGE)
                LoanOriginationService.RENEGOTIATION -> services.add(ContractManagementService.RENEGOTIATION)
                LoanOriginationService.TERMS -> services.add(ContractManagementService.TERMS)
            }
        }

        // These four conversions do not depend on each other, so their order is free. Their inputs
        // are non-null, so each always yields a VO, while parts nested inside them may still be
        // null.
        val contract = toContractVO(contractManagement.contract)
        val paymentOptions = toPaymentOptionsVO(contractManagement.paymentOptions)
        val financeCourse = toFinanceCourseVO(contractManagement.financeCourse)
        val automaticDebit = toAutomaticDebitVO(contractManagement.automaticDebit)

        return ContractManagementVO(
            contract = contract,
            services = services,
            financeCourse = financeCourse,
            paymentOptions = paymentOptions,
            automaticDebit = automaticDebit
        )
    }

    /**
     * The debit status is mapped into ContractStatus, the same enum that holds the contract's own
     * status, so screens compare both with the same constants.
     */
    private fun toAutomaticDebitVO(response: LoanOriginationContractAutomaticDebitResponse): AutomaticDebitVO {
        return AutomaticDebitVO(
            isChecked = response.isChecked,
            contractStatus = mapDebitStatus(response.status),
            overdueType = toAutomaticDebitOverduePaymentType(response.overduePaymentType)
        )
    }

    /**
     * A when expression over the domain type must cover every value to compile, so a new domain
     * overdue type needs a branch here before the build passes.
     */
    private fun toAutomaticDebitOverduePaymentType(type: LoanOriginationAutomaticDebitOverduePaymentType): AutomaticDebitOverduePaymentType {
        return when (type) {
            LoanOriginationAutomaticDebitOverduePaymentType.SINGLE -> AutomaticDebitOverduePaymentType.SINGLE
            LoanOriginationAutomaticDebitOverduePaymentType.MULTIPLE -> AutomaticDebitOverduePaymentType.MULTIPLE
            LoanOriginationAutomaticDebitOverduePaymentType.NONE -> AutomaticDebitOverduePaymentType.NONE
        }
    }

    /**
     * Automatic debit can report all four ContractStatus values used here, while mapContractStatus
     * only ever yields OVERDUE or UP_TO_DATE.
     */
    private fun mapDebitStatus(status: LoanOriginationAutomaticDebitStatus): ContractStatus = when (status) {
        LoanOriginationAutomaticDebitStatus.OVERDUE -> ContractStatus.OVERDUE
        LoanOriginationAutomaticDebitStatus.MAINTENANCE -> ContractStatus.MAINTENANCE
        LoanOriginationAutomaticDebitStatus.ON_DUE_DATE -> ContractStatus.ON_DUE_DATE
        LoanOriginationAutomaticDebitStatus.UP_TO_DATE -> ContractStatus.UP_TO_DATE
    }

    /**
     * Scalar fields are copied unchanged; only status and the nested parts go through helpers.
     * isCancelable is copied here from the contract and separately inside toCancellationVO from
     * the cancellation, and the two are never reconciled.
     */
    private fun toContractVO(contract: LoanOriginationContract): ContractVO {
        return ContractVO(
            id = contract.id,
            status = mapContractStatus(contract.status),
            totalValue = contract.totalValue,
            paidValue = contract.paidValue,
            isCancelable = contract.isCancelable,
            totalInstallments = contract.totalInstallments,
            currentInstallment = toCurrentInstallmentVO(contract.currentInstallment),
            overduePayment = toOverduePaymentVO(contract.overduePayment),
            cancellation = toCancellationVO(contract.cancellation),
            paidInstallments = toPaidInstallmentVOs(contract.paidInstallments),
            nextInstallments = toNextInstallmentVOs(contract.nextInstallments),
            productCode = contract.productCode
        )
    }

    /**
     * Only two contract statuses exist on the domain side, so a ContractVO status is OVERDUE or
     * UP_TO_DATE and never MAINTENANCE or ON_DUE_DATE.
     */
    private fun mapContractStatus(status: LoanOriginationContract.Status): ContractStatus = when (status) {
        LoanOriginationContract.Status.OVERDUE -> ContractStatus.OVERDUE
        LoanOriginationContract.Status.UP_TO_DATE -> ContractStatus.UP_TO_DATE
    }

    /**
     * A missing current installment stays null rather than becoming an empty VO, so callers must
     * handle its absence.
     */
    private fun toCurrentInstallmentVO(installment: LoanOriginationCurrentInstallment?): CurrentInstallmentVO? {
        return installment?.let {
            CurrentInstallmentVO(
                number = it.number,
                value = it.value,
                dueDate = it.dueDate,
                hasBankSlip = it.hasBankSlip,
                bankSlipAvailableDays = it.bankSlipAvailableDays,
                digitableLine = it.digitableLine
            )
        }
    }

    /**
     * Amounts are copied as given and total is not recomputed. If total differs from
     * originalInstallmentValue plus moratoriumCostsValue plus fineValue, the VO shows exactly that
     * difference.
     */
    private fun toOverduePaymentVO(payment: LoanOriginationOverduePayment?): OverduePaymentVO? {
        return payment?.let {
            val paymentType = toOverduePaymentType(it.type)
            OverduePaymentVO(
                type = paymentType,
                installmentNumber = it.installmentNumber,
                total = it.total,
                originalInstallmentValue = it.originalInstallmentValue,
                moratoriumCostsValue = it.moratoriumCostsValue,
                fineValue = it.fineValue,
                dueDate = it.dueDate,
                hasBankSlip = it.hasBankSlip,
                digitableLine = it.digitableLine
            )
        }
    }

    /**
     * SINGLE and MULTIPLE map by name; the domain type has no NONE, unlike the automatic-debit
     * overdue type.
     */
    private fun toOverduePaymentType(type: LoanOriginationOverduePayment.Type): OverduePaymentType = when (type) {
        LoanOriginationOverduePayment.Type.SINGLE -> OverduePaymentType.SINGLE
        LoanOriginationOverduePayment.Type.MULTIPLE -> OverduePaymentType.MULTIPLE
    }

    /**
     * bankSlip is mapped on its own from the cancellation's slip. hasBankSlip is copied without
     * being checked against it, so true with a null slip passes through unchanged.
     */
    private fun toCancellationVO(cancellation: LoanOriginationCancellation?): CancellationVO? {
        return cancellation?.let {
            val bankSlip = toBankSlipVO(it.bankSlip)
            CancellationVO(
                isCancelable = it.isCancelable,
                availableDays = it.availableDays,
                hasBankSlip = it.hasBankSlip,
                bankSlip = bankSlip
            )
        }
    }

    /**
     * A null slip returns null; otherwise only the digitable line, expiration date and value are
     * carried over.
     */
    private fun toBankSlipVO(bankSlip: LoanOriginationBankSlip?): BankSlipVO? {
        // The first constructor parameter keeps its default value
        return bankSlip?.let {
            BankSlipVO(
                digitableLine = it.digitableLine,
                expirationDate = it.expirationDate,
                value = it.value
            )
        }
    }

    /**
     * Copies the three fields one to one with no formatting or validation.
     */
    private fun toPaidInstallmentVO(installment: LoanOriginationPaidInstallment): PaidInstallmentVO {
        return PaidInstallmentVO(
            number = installment.number,
            paidValue = installment.paidValue,
            paymentDate = installment.paymentDate
        )
    }

    /**
     * Null stays null and an empty list stays empty; otherwise order and size are preserved, so
     * two paid installments numbered 1 and 2 become two VOs in that order.
     */
    private fun toPaidInstallmentVOs(list: List<LoanOriginationPaidInstallment>?): List<PaidInstallmentVO>? {
        return list?.map { toPaidInstallmentVO(it) }
    }

    /**
     * paymentScheduled is passed through so the UI can mark installments already scheduled.
     */
    private fun toNextInstallmentVO(installment: LoanOriginationNextInstallment): NextInstallmentVO {
        return NextInstallmentVO(
            number = installment.number,
            value = installment.value,
            dueDate = installment.dueDate,
            paymentScheduled = installment.paymentScheduled
        )
    }

    /**
     * Same null and order rules as toPaidInstallmentVOs.
     */
    private fun toNextInstallmentVOs(list: List<LoanOriginationNextInstallment>?): List<NextInstallmentVO>? {
        return list?.map { toNextInstallmentVO(it) }
    }

    /**
     * Status and data are mapped independently. An INVISIBLE course still carries its data, and a
     * VISIBLE one may have null data.
     */
    private fun toFinanceCourseVO(financeCourse: LoanOriginationFinanceCourse): FinanceCourseVO {
        return FinanceCourseVO(
            status = toFinanceCourseStatus(financeCourse.status),
            data = toFinanceCourseDataVO(financeCourse.data)
        )
    }

    private fun toFinanceCourseStatus(status: LoanOriginationFinanceCourseStatus): FinanceCourseStatus = when (status) {
        LoanOriginationFinanceCourseStatus.VISIBLE -> FinanceCourseStatus.VISIBLE
        LoanOriginationFinanceCourseStatus.INVISIBLE -> FinanceCourseStatus.INVISIBLE
    }

    /**
     * Text and link fields are copied verbatim; linkUrl is not parsed or checked here.
     */
    private fun toFinanceCourseDataVO(data: LoanOriginationFinanceCourseData?): FinanceCourseDataVO? {
        return data?.let {
            FinanceCourseDataVO(
                sectionTitle = it.sectionTitle,
                cardTitle = it.cardTitle,
                description = it.description,
                linkName = it.linkName,
                linkUrl = it.linkUrl
            )
        }
    }

    /**
     * Every option is kept in input order, including those marked HIDE. Filtering by display
     * status is left to the screen.
     */
    private fun toPaymentOptionsVO(paymentOptions: LoanOriginationPaymentOptions): PaymentOptionsVO {
        return PaymentOptionsVO(paymentOptions.options.map { toPaymentOptionItem(it) })
    }

    /**
     * The type comes from the getType() method, not a property, while the display status is a
     * property.
     */
    private fun toPaymentOptionItem(item: LoanOriginationPaymentOption): PaymentOptionItem {
        return PaymentOptionItem(
            type = toPaymentOptionItemType(item.getType()),
            displayStatus = toPaymentOptionDisplayStatus(item.displayStatus)
        )
    }

    /**
     * Maps each of the three display states by name; HIDE survives so the consumer decides whether
     * to drop the item.
     */
    private fun toPaymentOptionDisplayStatus(status: LoanOriginationPaymentOption.LoanOriginationDisplayStatus): PaymentOptionItemDisplayStatus = when (status) {
        LoanOriginationPaymentOption.LoanOriginationDisplayStatus.DISABLED -> PaymentOptionItemDisplayStatus.DISABLED
        LoanOriginationPaymentOption.LoanOriginationDisplayStatus.ENABLED -> PaymentOptionItemDisplayStatus.ENABLED
        LoanOriginationPaymentOption.LoanOriginationDisplayStatus.HIDE -> PaymentOptionItemDisplayStatus.HIDE
    }

    /**
     * Maps each of the three option types to the PaymentOptionItemType constant of the same name.
     */
    private fun toPaymentOptionItemType(type: LoanOriginationPaymentOption.Type): PaymentOptionItemType = when (type) {
        LoanOriginationPaymentOption.Type.AMORTIZATION -> PaymentOptionItemType.AMORTIZATION
        LoanOriginationPaymentOption.Type.CURRENT_INSTALLMENT -> PaymentOptionItemType.CURRENT_INSTALLMENT
        LoanOriginationPaymentOption.Type.OVERDUE -> PaymentOptionItemType.OVERDUE
    }
}
