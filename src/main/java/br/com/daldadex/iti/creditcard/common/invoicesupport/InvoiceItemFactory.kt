/*
 * Picks the InvoiceItem implementation for an invoice from its InvoiceType and its installment and
 * agreement flags. Most types map straight to one named item whatever the flags say. Only
 * CLOSED_GREATER_OR_EQUAL_MINIMUM and OVERDUE consult the flags, switching to an installment
 * variant when either one is set. Each branch returns an existing named object rather than
 * constructing a new item.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemClosedAndGreaterOrEqualMinimum
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemClosedAndLessMinimum
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemClosedInstallment
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemNext
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOpenAndGreaterOrEqualsMinimum
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOpenAndLessMinimum
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOpenAndZero
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOpenNotPayable
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOverdue
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOverdueInstallment
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemOverdueNotPayable
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemPartiallyPaid
import br.com.daldadex.iti.creditcard.common.invoicesupport.invoiceItem.InvoiceItemTotallyPaid

object InvoiceItemFactory {
    /**
     * The when is used as the return value, so it must cover every InvoiceType, and a new enum
     * constant will not compile until it gets a branch here. For example,
     * CLOSED_GREATER_OR_EQUAL_MINIMUM with isInstallment=false and isAgreement=true yields
     * InvoiceItemClosedInstallment.
     */
    fun createItem(invoiceType: InvoiceType, isInstallment: Boolean, isAgreement: Boolean): InvoiceItem {
        return when (invoiceType) {
            InvoiceType.OPEN_NOT_PAYABLE -> InvoiceItemOpenNotPayable
            InvoiceType.OPEN_AND_ZERO -> InvoiceItemOpenAndZero
            InvoiceType.OPEN_LESS_MINIMUM -> InvoiceItemOpenAndLessMinimum
            InvoiceType.OPEN_GREATER_OR_EQUAL_MINIMUM -> InvoiceItemOpenAndGreaterOrEqualsMinimum
            InvoiceType.CLOSED_LESS_MINIMUM -> InvoiceItemClosedAndLessMinimum
            InvoiceType.CLOSED_GREATER_OR_EQUAL_MINIMUM -> createClosedItem(isInstallment, isAgreement)
            InvoiceType.OVERDUE -> createOverdueItem(isInstallment, isAgreement)
            // OVERDUE_NOT_PAYABLE ignores both flags, unlike OVERDUE, so an installment or
            // agreement invoice in this state still gets InvoiceItemOverdueNotPayable.
            InvoiceType.OVERDUE_NOT_PAYABLE -> InvoiceItemOverdueNotPayable
            InvoiceType.PARTIALLY_PAID -> InvoiceItemPartiallyPaid
            InvoiceType.TOTALLY_PAID -> InvoiceItemTotallyPaid
            InvoiceType.NEXT -> InvoiceItemNext
        }
    }

    /**
     * An agreement counts the same as an installment, so InvoiceItemClosedAndGreaterOrEqualMinimum
     * is returned only when both flags are false.
     */
    private fun createClosedItem(isInstallment: Boolean, isAgreement: Boolean) =
        if (isInstallment || isAgreement) InvoiceItemClosedInstallment else InvoiceItemClosedAndGreaterOrEqualMinimum

    /**
     * Applies the same rule as createClosedItem. With both flags false the result is
     * InvoiceItemOverdue, and with either flag true it is InvoiceItemOverdueInstallment.
     */
    private fun createOverdueItem(isInstallment: Boolean, isAgreement: Boolean) =
        if (isInstallment || isAgreement) InvoiceItemOverdueInstallment else InvoiceItemOverdue

}
