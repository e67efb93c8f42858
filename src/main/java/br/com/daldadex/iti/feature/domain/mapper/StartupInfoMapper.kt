/*
 * Builds the startup screen's value object from the startup-info response. The top-level call
 * keeps the action and, only for CONTRACT_MANAGEMENT_HOME, walks the contract-management block
 * through private extensions that copy fields into UI value objects, one extension per response
 * type. Nullable parts (current installment, overdue payment, cancellation, bank slip, installment
 * lists, course data) become null instead of failing. Contract, finance course, payment options
 * and automatic debit are used as non-null receivers. Nothing is cached, so each call rebuilds the
 * whole tree.
 */
package br.com.daldadex.iti.feature.domain.mapper

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.enum_.StartupInfoAction
import br.com.daldadex.iti.feature.data.model.response.BankSlipResponse
import br.com.daldadex.iti.feature.data.model.response.CancellationContractManagementResponse
import br.com.daldadex.iti.feature.data.model.response.ContractAutomaticDebitResponse
import br.com.daldadex.iti.feature.data.model.response.ContractResponse
import br.com.daldadex.iti.feature.data.model.response.CurrentInstallmentResponse
import br.com.daldadex.iti.feature.data.model.response.FinanceCourseDataResponse
import br.com.daldadex.iti.feature.data.model.response.FinanceCourseResponse
import br.com.daldadex.iti.feature.data.model.response.NextInstallmentResponse
import br.com.daldadex.iti.feature.data.model.response.OverduePaymentResponse
import br.com.daldadex.iti.feature.data.model.response.PaidInstallmentResponse
import br.com.daldadex.iti.feature.data.model.response.PaymentOptionResponse
import br.com.daldadex.iti.feature.data.model.response.PaymentOptionsResponse
import br.com.daldadex.iti.feature.data.model.response.StartupInfoResponse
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
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.StartupInfoVO

object StartupInfoMapper {
    /**
     * Maps StartupInfoResponse to StartupInfoVO
     */
    fun toStartupInfoVO(response: StartupInfoResponse): StartupInfoVO {
        // The action is copied even when no contract data is built, so callers can branch on it
        // while contractManagementData is null.
        return StartupInfoVO(
            action = response.action,
            contractManagementData = response.toContractManagementVO(),
        )
    }

    /**
     * Maps StartupInfoResponse to ContractManagementVO, when action is CONTRACT_MANAGEMENT_HOME
     */
    private fun StartupInfoResponse.toContractManagementVO(): ContractManagementVO? =
        when (this.action) {
            // run makes contractManagement the receiver, so the bare names below are its fields.
            // Every other action value yields null.
            StartupInfoAction.CONTRACT_MANAGEMENT_HOME -> contractManagement.run {
                ContractManagementVO(
                    contract = contract.toContractVO(),
                    services = services,
                    financeCourse = financeCourse.toFinanceCourseVO(),
                    paymentOptions = paymentOptions.toPaymentOptionsVO(),
                    automaticDebit = automaticDebit.toAutomaticDebitVO(),
                )
            }

            else -> null
        }

    /**
     * Renames two fields for the automatic-debit toggle: status becomes contractStatus and
     * overduePaymentType becomes overdueType.
     */
    private fun ContractAutomaticDebitResponse.toAutomaticDebitVO(): AutomaticDebitVO {
        return AutomaticDebitVO(
            isChecked = isChecked,
            contractStatus = status,
            overdueType = overduePaymentType
        )
    }

    /**
     * Copies the scalar contract fields and hands each nested block to its own mapper, exposing
     * cancelable as isCancelable. Nested nullable blocks map to null rather than throwing.
     */
    private fun ContractResponse.toContractVO(): ContractVO {
        return ContractVO(
            id = id,
            status = status,
            totalValue = totalValue,
            paidValue = paidValue,
            isCancelable = cancelable,
            totalInstallments = totalInstallments,
            currentInstallment = currentInstallment.toCurrentInstallmentVO(),
            overduePayment = overduePayment.toOverduePaymentVO(),
            cancellation = cancellation.toCancellationVO(),
            paidInstallments = paidInstallments.toPaidInstallmentVOList(),
            nextInstallments = nextInstallments.toNextInstallmentVOList(),
            productCode = productCode
        )
    }

    /**
     * A contract without a current installment maps to null through the safe call. Otherwise the
     * six fields are copied unchanged.
     */
    private fun CurrentInstallmentResponse?.toCurrentInstallmentVO(): CurrentInstallmentVO? =
        this?.run {
            CurrentInstallmentVO(
                number = number,
                value = value,
                digitableLine = digitableLine,
                hasBankSlip = hasBankSlip,
                bankSlipAvailableDays = bankSlipAvailableDays,
                dueDate = dueDate,
            )
        }

    /**
     * Null when the contract has no overdue payment. The original value, fine, moratorium costs
     * and total are copied separately, and nothing is computed here.
     */
    private fun OverduePaymentResponse?.toOverduePaymentVO(): OverduePaymentVO? =
        this?.run {
            OverduePaymentVO(
                type = type,
                installmentNumber = installmentNumber,
                moratoriumCostsValue = moratoriumCostsValue,
                originalInstallmentValue = originalInstallmentValue,
                total = total,
                fineValue = fineValue,
                digitableLine = digitableLine,
                hasBankSlip = hasBankSlip,
                dueDate = dueDate,
            )
        }

    /**
     * Null when there is no cancellation block. A present block can still carry a null bank slip,
     * which stays null.
     */
    private fun CancellationContractManagementResponse?.toCancellationVO(): CancellationVO? =
        this?.run {
            CancellationVO(
                isCancelable = cancelable,
                availableDays = availableDays,
                hasBankSlip = hasBankSlip,
                bankSlip = bankSlip.toBankSlipVO(),
            )
        }

    /**
     * This is a local mapper, separate from the BankSlipMapper that the overdue loading mapper
     * calls. The response's dueDate feeds the VO's expirationDate.
     */
    private fun BankSlipResponse?.toBankSlipVO(): BankSlipVO? =
        this?.run {
            BankSlipVO(
                expirationDate = dueDate,
                digitableLine = digitableLine,
                value = value,
            )
        }

    private fun PaidInstallmentResponse.toPaidInstallmentVO(): PaidInstallmentVO {
        return PaidInstallmentVO(
            number = number,
            paidValue = paidValue,
            paymentDate = paymentDate,
        )
    }

    /**
     * A null list stays null while an empty list maps to an empty list, so downstream code can
     * still tell the two apart. Item order is preserved.
     */
    private fun List<PaidInstallmentResponse>?.toPaidInstallmentVOList(): List<PaidInstallmentVO>? {
        return this?.map { paidInstallment ->
            paidInstallment.toPaidInstallmentVO()
        }
    }

    private fun NextInstallmentResponse.toNextInstallmentVO(): NextInstallmentVO {
        return NextInstallmentVO(
            number = number,
            value = value,
            dueDate = dueDate,
            paymentScheduled = paymentScheduled,
        )
    }

    /**
     * Follows the same rule as the paid list: null in gives null out. Each item keeps its position
     * and its paymentScheduled flag.
     */
    private fun List<NextInstallmentResponse>?.toNextInstallmentVOList(): List<NextInstallmentVO>? {
        return this?.map { nextInstallment ->
            nextInstallment.toNextInstallmentVO()
        }
    }

    /**
     * The course status is always set, while the course data may be null and then maps to null.
     */
    private fun FinanceCourseResponse.toFinanceCourseVO(): FinanceCourseVO {
        return FinanceCourseVO(
            status = status,
            data = data.toFinanceCourseDataVO()
        )
    }

    private fun FinanceCourseDataResponse?.toFinanceCourseDataVO(): FinanceCourseDataVO? =
        this?.run {
            FinanceCourseDataVO(
                cardTitle = cardTitle,
                description = description,
                linkName = linkName,
                linkUrl = linkUrl,
                sectionTitle = sectionTitle
            )
        }

    /**
     * Unlike the installment lists, options is mapped without a safe call, so the VO always gets a
     * list, which is empty when there are no options.
     */
    private fun PaymentOptionsResponse.toPaymentOptionsVO(): PaymentOptionsVO {
        return PaymentOptionsVO(this.options.map { it.toPaymentOptionItem() })
    }

    /**
     * Only type and displayStatus are passed, and by position, so their order must match
     * PaymentOptionItem's constructor.
     */
    private fun PaymentOptionResponse.toPaymentOptionItem(): PaymentOptionItem {
        return PaymentOptionItem(type, displayStatus)
    }
}
