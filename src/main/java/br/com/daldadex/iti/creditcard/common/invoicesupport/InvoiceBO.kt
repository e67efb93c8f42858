/*
 * Holds one credit card statement as read-only values already formatted for display and
 * accessibility, alongside amounts, status, summary lines and optional installment or agreement
 * details. Instances never change after construction. equals, hashCode and toString are written by
 * hand over the same constructor fields, so a field added to the constructor must be added to all
 * three for equal invoices to keep hashing alike.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

/**
 * Private fields such as the year, month, minimum payment description, status and status
 * description cannot be read by callers, yet they still count in equality, hashing and the string
 * form. Only installmentInfo, agreementInfo and totalAmountForNextStatements may be null. The
 * class is final, so equals only ever meets exact InvoiceBO instances.
 */
class InvoiceBO(
                val statementId: String,
                private val yearDueDate: String,
                private val monthIndex: Int,
                private val monthName: String,
                val bestTransactionDayDisplayDescription: String,
                val bestTransactionDayAccessibilityDescription: String,
                val dueDate: String,
                val realDueDate: String,
                val realDueDateDisplay: String,
                val realDueDateAccessibility: String,
                val closingDateDisplay: String,
                val closingDateAccessibility: String,
                private val descriptionMinimumPayment: String,
                val minimumPayment: Double,
                val minimumPayableBalance: Double,
                val descriptionTotalDueAmount: String,
                val totalDueAmount: Double,
                val currentBalance: Double,
                val hasPartiallyPayment: Boolean,
                private val status: StatementStatus,
                private val statusDescription: String,
                val summary: List<SummaryItemBO>,
                val typeIdentityScreen: InvoiceType,
                val priority: Int,
                val isInstallment: Boolean,
                val installmentInfo: InstallmentInfoBO?,
                val minimumUpfrontAmount: Double,
                val maximumUpfrontAmount: Double,
                val isAgreement: Boolean,
                val agreementInfo: AgreementInfoBO?,
                val reasonToPostponeDueDate: String,
                val totalAmountForNextStatements: Double?) {

    // Doubles are compared like boxed values: NaN equals NaN, 0.0 differs from -0.0.
    override fun equals(other: Any?): Boolean {
        // The same reference skips the field-by-field walk.
        if (this === other) return true

        // Rejects null and other types, then smart-casts other so the checks below can reach its
        // fields, private ones included.
        if (other !is InvoiceBO) return false

        // Fields are checked in declaration order and the first mismatch returns false; strings
        // compare by content.
        if (statementId != other.statementId) return false
        if (yearDueDate != other.yearDueDate) return false
        if (monthIndex != other.monthIndex) return false
        if (monthName != other.monthName) return false
        if (bestTransactionDayDisplayDescription != other.bestTransactionDayDisplayDescription) return false
        if (bestTransactionDayAccessibilityDescription != other.bestTransactionDayAccessibilityDescription) return false
        if (dueDate != other.dueDate) return false
        if (realDueDate != other.realDueDate) return false
        if (realDueDateDisplay != other.realDueDateDisplay) return false
        if (realDueDateAccessibility != other.realDueDateAccessibility) return false
        if (closingDateDisplay != other.closingDateDisplay) return false
        if (closingDateAccessibility != other.closingDateAccessibility) return false
        if (descriptionMinimumPayment != other.descriptionMinimumPayment) return false
        // compareTo is used for each Double instead of ==, which gives the behaviour noted above
        // and matches what Double.hashCode does in hashCode.
        if (minimumPayment.compareTo(other.minimumPayment) != 0) return false
        if (minimumPayableBalance.compareTo(other.minimumPayableBalance) != 0) return false
        if (descriptionTotalDueAmount != other.descriptionTotalDueAmount) return false
        if (totalDueAmount.compareTo(other.totalDueAmount) != 0) return false
        if (currentBalance.compareTo(other.currentBalance) != 0) return false
        if (hasPartiallyPayment != other.hasPartiallyPayment) return false
        if (status != other.status) return false
        if (statusDescription != other.statusDescription) return false
        // List equality goes element by element in order, so the same summary items in another
        // order make the invoices unequal; each pair is judged by SummaryItemBO's own equals.
        if (summary != other.summary) return false
        if (typeIdentityScreen != other.typeIdentityScreen) return false
        if (priority != other.priority) return false
        if (isInstallment != other.isInstallment) return false
        // Two nulls are equal, and null against a value is not.
        if (installmentInfo != other.installmentInfo) return false
        if (minimumUpfrontAmount.compareTo(other.minimumUpfrontAmount) != 0) return false
        if (maximumUpfrontAmount.compareTo(other.maximumUpfrontAmount) != 0) return false
        if (isAgreement != other.isAgreement) return false
        if (agreementInfo != other.agreementInfo) return false
        if (reasonToPostponeDueDate != other.reasonToPostponeDueDate) return false
        // The cast makes the nullable Double compare through boxed equals. Two nulls match, null
        // never matches a number, and two numbers follow the same NaN and signed zero rule as the
        // non-null amounts.
        if ((totalAmountForNextStatements as Any?) != other.totalAmountForNextStatements) return false

        // Reached only when every constructor field matched.
        return true
    }

    // Booleans contribute 1 or 0 to the hash.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order changes the result. For example, hashes 1 and 2 give 31 * 1 + 2 = 33 after the
        // second step. Int overflow wraps silently.
        var result = statementId.hashCode()
        result = 31 * result + yearDueDate.hashCode()
        // Int fields such as monthIndex and priority are added as their own value.
        result = 31 * result + monthIndex
        result = 31 * result + monthName.hashCode()
        result = 31 * result + bestTransactionDayDisplayDescription.hashCode()
        result = 31 * result + bestTransactionDayAccessibilityDescription.hashCode()
        result = 31 * result + dueDate.hashCode()
        result = 31 * result + realDueDate.hashCode()
        result = 31 * result + realDueDateDisplay.hashCode()
        result = 31 * result + realDueDateAccessibility.hashCode()
        result = 31 * result + closingDateDisplay.hashCode()
        result = 31 * result + closingDateAccessibility.hashCode()
        result = 31 * result + descriptionMinimumPayment.hashCode()
        result = 31 * result + minimumPayment.hashCode()
        result = 31 * result + minimumPayableBalance.hashCode()
        result = 31 * result + descriptionTotalDueAmount.hashCode()
        result = 31 * result + totalDueAmount.hashCode()
        result = 31 * result + currentBalance.hashCode()
        result = 31 * result + (if (hasPartiallyPayment) 1 else 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + statusDescription.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + typeIdentityScreen.hashCode()
        result = 31 * result + priority
        result = 31 * result + (if (isInstallment) 1 else 0)
        // hashCode on a nullable property gives 0 for null, which agrees with equals treating two
        // nulls as equal; agreementInfo and totalAmountForNextStatements behave the same way.
        result = 31 * result + installmentInfo.hashCode()
        result = 31 * result + minimumUpfrontAmount.hashCode()
        result = 31 * result + maximumUpfrontAmount.hashCode()
        result = 31 * result + (if (isAgreement) 1 else 0)
        result = 31 * result + agreementInfo.hashCode()
        result = 31 * result + reasonToPostponeDueDate.hashCode()
        result = 31 * result + totalAmountForNextStatements.hashCode()
        return result
    }

    // Builds a one-line string from every field, private ones included, so logging an invoice also
    // prints its status and payment descriptions.
    override fun toString(): String {
        return "InvoiceBO(statementId=$statementId, yearDueDate=$yearDueDate, monthIndex=$monthIndex, monthName=$monthName, bestTransactionDayDisplayDescription=$bestTransactionDayDisplayDescription, bestTransactionDayAccessibilityDescription=$bestTransactionDayAccessibilityDescription$dueDate, realDueDate=$realDueDate, realDueDateDisplay=$realDueDateDisplay, realDueDateAccessibility=$realDueDateAccessibility, closingDateDisplay=$closingDateDisplay, closingDateAccessibility=$closingDateAccessibility, descriptionMinimumPayment=$descriptionMinimumPayment, minimumPayment=$minimumPayment, minimumPayableBalance=$minimumPayableBalance, descriptionTotalDueAmount=$descriptionTotalDueAmount, totalDueAmount=$totalDueAmount, currentBalance=$currentBalance, hasPartiallyPayment=$hasPartiallyPayment, status=$status, statusDescription=$statusDescription, summary=$summary, typeIdentityScreen=$typeIdentityScreen, priority=$priority, isInstallment=$isInstallment, installmentInfo=$installmentInfo, minimumUpfrontAmount=$minimumUpfrontAmount, maximumUpfrontAmount=$maximumUpfrontAmount, isAgreement=$isAgreement, agreementInfo=$agreementInfo, reasonToPostponeDueDate=$reasonToPostponeDueDate, totalAmountForNextStatements=$totalAmountForNextStatements)"
    }

}
