package br.com.daldadex.iti.creditcard.common.invoicesupport

object InvoiceMapper {
    /**
     * Builds one InvoiceBO per statement, keeping the response order. dueDate comes from
     * cycle.realDueDate, while balanceExpirationDate comes from cycle.dueDate. priority is copied
     * from the type's enum value. The installment and agreement flags depend only on
     * paymentOptions, not on whether their info objects are present. A null installmentInfo or
     * agreementInfo stays null.
     */
    fun StatementListResponse.map() = statements.map {
        InvoiceBO(
            statementId = it.statementId,
            year = it.yearDueDate,
            monthIndex = it.monthIndex,
            monthName = it.monthName,
            bestTransactionDayDisplay = it.cycle.bestTransactionDayDisplayDescription,
            bestTransactionDayDescription = it.cycle.bestTransactionDayAccessibilityDescription,
            dueDate = it.cycle.realDueDate,
            dueDateDisplay = it.cycle.realDueDateDisplay,
            dueDescription = it.cycle.realDueDateAccessibility,
            closingDateDisplay = it.cycle.closingDateDisplay,
            closingDescription = it.cycle.closingDateAccessibility,
            balanceExpirationDate = it.cycle.dueDate,
            minimumPaymentDescription = it.descriptionMinimumPayment,
            minimumPayment = it.minimumPayment,
            payableBalance = it.minimumPayableBalance,
            paidBalanceTitle = it.descriptionTotalDueAmount,
            paidBalance = it.totalDueAmount,
            creditLimitUsed = it.currentBalance,
            purchases = it.hasDifferentAmounts(),
            statusId = it.status,
            statusDescription = it.statusDescription,
            categories = it.summaries.map { category ->
                SummaryItemBO(
                    type = category.summaryType,
                    description = category.summaryDescription,
                    value = category.value,
                    groupingFlag = category.groupingFlag
                )
            },
            type = it.typeIdentityScreen,
            priority = it.typeIdentityScreen.priority,
            isInstallment = it.paymentOptions.contains(PaymentOptions.STATEMENT_INSTALLMENT),
            installmentInfo = it.installmentInfo?.mapInstallmentInfo(),
            installmentMinimumUpfront = it.minimumUpfrontAmount,
            installmentMaximumUpfront = it.maximumUpfrontAmount,
            isEnabledToAddAgreement = it.paymentOptions.contains(PaymentOptions.STATEMENT_AGREEMENT),
            agreementInfo = it.agreementInfo?.mapAgreementInfo(),
            reasonToPostPoneDueDate = it.cycle.reasonToPostponeDueDate ?: "",
            totalAmountForNextStatements = it.totalAmountForNextStatements

        )
    }


    /**
     * allowNewRequestAgreement becomes allowNewRequest; the total maps to totalAmount.
     */
    private fun AgreementInfo.mapAgreementInfo()= AgreementInfoBO(
        installmentDescription = installmentDescription,
        firstPaymentAmount = firstPaymentAmount,
        totalAmount = totalInstallmentAmount,
        dueDate = dueDate,
        bankSlipNumber = bankSlipNumber,
        allowNewRequest = allowNewRequestAgreement
    )
    private fun InstallmentInfo.mapInstallmentInfo() = InstallmentInfoBO(
        installmentDescription = installmentDescription,
        firstPaymentAmount = firstPaymentAmount,
        totalInstallmentAmount = totalInstallmentAmount,
        dueDate = dueDate,
        bankSlipNumber = bankSlipNumber,
        allowNewRequestInstallment = allowNewRequestInstallment
    )

    /**
     * Sets purchases: true whenever totalDueAmount and currentBalance are not equal by equals().
     */
    private fun Statement.hasDifferentAmounts(): Boolean {
        return (totalDueAmount != currentBalance)
    }
}
