/*
 * Converts the statement-list response into InvoiceBO objects for the rest of the app. It flattens
 * each statement's cycle dates into the business object and turns nested summary, installment and
 * agreement data into their BO forms. The public map extension drives the whole conversion. The
 * private helpers each convert one nested piece and are called only from it.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

object InvoiceMapper {
    /**
     * Builds one InvoiceBO per statement, keeping the response order. realDueDate comes from
     * cycle.realDueDate, while dueDate comes from cycle.dueDate. priority is copied
     * from the type's enum value. The installment and agreement flags depend only on
     * paymentOptions, not on whether their info objects are present. A null installmentInfo or
     * agreementInfo stays null.
     */
    fun StatementListResponse.map() = statements.map {
        // From the cycle, only dueDate, realDueDate and the display and accessibility texts are
        // carried over; openingDate, bestTransactionDay and closingDate are dropped. Summary items
        // keep their response order, and summaryDescription is renamed to description. If both
        // paymentOptions flags are set, isInstallment and isAgreement are both true, and
        // InvoiceItemFactory treats that the same as either one alone.
        InvoiceBO(
            statementId = it.statementId,
            yearDueDate = it.yearDueDate,
            monthIndex = it.monthIndex,
            monthName = it.monthName,
            bestTransactionDayDisplayDescription = it.cycle.bestTransactionDayDisplayDescription,
            bestTransactionDayAccessibilityDescription = it.cycle.bestTransactionDayAccessibilityDescription,
            dueDate = it.cycle.dueDate,
            realDueDate = it.cycle.realDueDate,
            realDueDateDisplay = it.cycle.realDueDateDisplay,
            realDueDateAccessibility = it.cycle.realDueDateAccessibility,
            closingDateDisplay = it.cycle.closingDateDisplay,
            closingDateAccessibility = it.cycle.closingDateAccessibility,
            descriptionMinimumPayment = it.descriptionMinimumPayment,
            minimumPayment = it.minimumPayment,
            minimumPayableBalance = it.minimumPayableBalance,
            descriptionTotalDueAmount = it.descriptionTotalDueAmount,
            totalDueAmount = it.totalDueAmount,
            currentBalance = it.currentBalance,
            hasPartiallyPayment = it.hasDifferentAmounts(),
            status = it.status,
            statusDescription = it.statusDescription,
            summary = it.summary.map { category ->
                SummaryItemBO(
                    summaryType = category.summaryType,
                    description = category.summaryDescription,
                    value = category.value,
                    groupingFlag = category.groupingFlag
                )
            },
            typeIdentityScreen = it.typeIdentityScreen,
            priority = it.typeIdentityScreen.priority,
            isInstallment = it.paymentOptions.contains(PaymentOptions.STATEMENT_INSTALLMENT),
            installmentInfo = it.installmentInfo?.mapInstallmentInfo(),
            minimumUpfrontAmount = it.minimumUpfrontAmount,
            maximumUpfrontAmount = it.maximumUpfrontAmount,
            isAgreement = it.paymentOptions.contains(PaymentOptions.STATEMENT_AGREEMENT),
            agreementInfo = it.agreementInfo?.mapAgreementInfo(),
            reasonToPostponeDueDate = it.cycle.reasonToPostponeDueDate ?: "",
            totalAmountForNextStatements = it.totalAmountForNextStatements

        )
    }


    /**
     * Copies each field under its own name.
     */
    private fun AgreementInfo.mapAgreementInfo()= AgreementInfoBO(
        installmentDescription = installmentDescription,
        firstPaymentAmount = firstPaymentAmount,
        totalInstallmentAmount = totalInstallmentAmount,
        dueDate = dueDate,
        bankSlipNumber = bankSlipNumber,
        allowNewRequestAgreement = allowNewRequestAgreement
    )
    /**
     * The arguments are listed in a different order from InstallmentInfoBO's constructor, which is
     * harmless only because every argument is named. Converting to positional arguments would mix
     * up the string fields.
     */
    private fun InstallmentInfo.mapInstallmentInfo() = InstallmentInfoBO(
        installmentDescription = installmentDescription,
        firstPaymentAmount = firstPaymentAmount,
        totalInstallmentAmount = totalInstallmentAmount,
        dueDate = dueDate,
        bankSlipNumber = bankSlipNumber,
        allowNewRequestInstallment = allowNewRequestInstallment
    )

    /**
     * Decides InvoiceBO.hasPartiallyPayment by comparing totalDueAmount with currentBalance.
     */
    private fun Statement.hasDifferentAmounts(): Boolean {
        // Uses structural equality, so equal amounts give false and any difference, in either
        // direction, gives true.
        return (totalDueAmount != currentBalance)
    }
}
