/*
 * Turns an InvoiceBO plus the installment and agreement toggle states into the InvoiceViewData a
 * screen shows. Money values are formatted to monetary text, display and accessibility strings are
 * copied across, and the invoice item is picked by InvoiceItemFactory from the screen type and
 * whether each toggle is in its enabled state. The accessibility version of the postpone reason is
 * derived by rewriting the due date inside the reason text.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementEnabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentEnabled
import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.formatValueToMonetary
import java.util.Locale

object InvoiceViewDataMapper {
    fun map(
        invoice: InvoiceBO,
        installmentState: ToggleState,
        agreementState: ToggleState
    ): InvoiceViewData {
        return InvoiceViewData(
            statementId = invoice.statementId,
            amount = invoice.totalDueAmount.formatValueToMonetary(),
            balance = invoice.currentBalance.formatValueToMonetary(),
            isShowBalancePayment = invoice.hasPartiallyPayment,
            bestTransactionDayDisplayDescription = invoice.bestTransactionDayDisplayDescription,
            bestTransactionDayAccessibilityDescription = invoice.bestTransactionDayAccessibilityDescription,
            realDueDateDisplay = invoice.realDueDateDisplay,
            realDueDateAccessibility = invoice.realDueDateAccessibility,
            closingDateDisplay = invoice.closingDateDisplay,
            closingDateAccessibility = invoice.closingDateAccessibility,
            minimumPayableBalance = invoice.minimumPayableBalance.formatValueToMonetary(),
            minimumPayment = invoice.minimumPayment.formatValueToMonetary(),
            invoiceItem = InvoiceItemFactory.createItem(
                invoiceType = invoice.typeIdentityScreen,
                isInstallment = isInstallmentEnabled(installmentState),
                isAgreement = isAgreementEnabled(agreementState)
            ),
            installmentInfo = invoice.installmentInfo,
            agreementInfo = invoice.agreementInfo,
            showInstallmentActual = invoice.isInstallment,
            showInstallmentAll = invoice.isAgreement,
            reasonToPostponeDueDate = invoice.reasonToPostponeDueDate,
            reasonToPostponeDueDateAccessibility = invoice.replaceDateInDescription(),
            minimumUpfrontAmount = invoice.minimumUpfrontAmount,
            maximumUpfrontAmount = invoice.maximumUpfrontAmount
        )
    }

    /**
     * Formats realDueDate from yyyy-MM-dd both to the short dd/MM form and to the day number, the
     * literal " de " and the standalone month name, lowercased with Locale.ROOT; every occurrence
     * of the short form in the reason is replaced by the long form, and text without it comes back
     * unchanged.
     */
    fun InvoiceBO.replaceDateInDescription(): String {
        val realDueDateValue = realDueDate.formatDate("yyyy-MM-dd", "dd/MM")
        val dueDateAccessibility = realDueDate
            .formatDate("yyyy-MM-dd", "d' de 'LLLL")
            .lowercase(Locale.ROOT)

        return reasonToPostponeDueDate.replace(realDueDateValue, dueDateAccessibility)
    }

    /**
     * Only the InstallmentEnabled subtype counts as enabled, so any other ToggleState yields
     * false; the agreement check below works the same way with AgreementEnabled.
     */
    private fun isInstallmentEnabled(state: ToggleState): Boolean =
        state is InstallmentEnabled

    private fun isAgreementEnabled(state: ToggleState): Boolean =
        state is AgreementEnabled
}
