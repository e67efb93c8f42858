/*
 * Keeps the values of a loan origination screen as private mutable fields with neutral defaults:
 * amounts, installment bounds and selection, dates, rates, fees and percentages. equals, hashCode
 * and toString are written by hand, and each walks all 34 fields in declaration order. A field
 * added to the class must be added to all three, or two states differing only in that field will
 * compare equal. Doubles go through compareTo in equals and Double.hashCode in hashCode, which
 * agree with each other, so the equals/hashCode contract holds for NaN and signed zero.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.domain.model.loansimulation.PaymentOptionsResponse

/**
 * The class is final, as Kotlin classes are by default, which lets equals use an is-check without
 * subclass asymmetry.
 */
class LoanOriginationViewState {
    /**
     * Every field starts at 0, 0.0, false or null, so two freshly created states are equal and
     * both hash to 0, as traced in hashCode.
     */
    private var loanMinValue: Double = 0.0
    private var loanMaxValue: Double = 0.0
    private var loanValue: Double = 0.0
    private var loanDate: String? = null
    private var loanInstallmentAmount: Int = 0
    private var loanInstallmentValue: Double = 0.0
    private var loanInstallmentTotalValue: Double = 0.0
    private var loanInstallmentInterestValue: Double = 0.0
    private var isContinueEnabled = false
    private var loanMinInstallmentNumber = 0
    private var loanMaxInstallmentNumber = 0
    private var selectedInstallmentNumber: Int = 0
    /**
     * A null list and an empty list are different states: equals compares them with !=, which
     * treats null as equal only to null.
     */
    private var installmentList: List<PaymentOptionsResponse>? = null
    private var loanMinDate: String? = null
    private var loanMaxDate: String? = null
    private var installmentType: LoanOriginationSimulationData.InstallmentType? = null
    private var loanMonthInterestValue: Double = 0.0
    private var loanTotalValue: Double = 0.0
    private var totalTributeLoanAmountValue: Double = 0.0
    private var totalInstallmentValue: Double = 0.0
    private var loanYearInterestValue: Double = 0.0
    private var loanFirstPaymentDate: String? = null
    private var loanLastPaymentDate: String? = null
    private var totalInterestValue: Double = 0.0
    private var yearRtc: Double = 0.0
    private var monthRtc: Double = 0.0
    private var fineFee: Double = 0.0
    private var lateInterestPerMonth: Double = 0.0
    private var selectedInstallmentIndex: Int = 0
    private var actualDate: String? = null
    private var totalDeliveredValuePercentage = 0.0
    private var totalTributePercentage = 0.0
    private var totalTaxPercentage = 0.0
    private var totalFinancedPercentage = 0.0

    // Doubles are compared like Double.equals, so NaN equals NaN and 0.0 differs from -0.0
    override fun equals(other: Any?): Boolean {
        // The same reference skips all 34 comparisons.
        if (this === other) return true
        if (other !is LoanOriginationViewState) return false

        // compareTo is used instead of == so the result agrees with Double.hashCode below, which
        // also gives 0.0 and -0.0 different hashes (0 versus Int.MIN_VALUE). Equal states
        // therefore always produce equal hashes.
        if (loanMinValue.compareTo(other.loanMinValue) != 0) return false
        if (loanMaxValue.compareTo(other.loanMaxValue) != 0) return false
        if (loanValue.compareTo(other.loanValue) != 0) return false
        // Inequality on String? calls equals null-safely, so two null dates are equal and null
        // never equals a text.
        if (loanDate != other.loanDate) return false
        if (loanInstallmentAmount != other.loanInstallmentAmount) return false
        if (loanInstallmentValue.compareTo(other.loanInstallmentValue) != 0) return false
        if (loanInstallmentTotalValue.compareTo(other.loanInstallmentTotalValue) != 0) return false
        if (loanInstallmentInterestValue.compareTo(other.loanInstallmentInterestValue) != 0) return false
        if (isContinueEnabled != other.isContinueEnabled) return false
        if (loanMinInstallmentNumber != other.loanMinInstallmentNumber) return false
        if (loanMaxInstallmentNumber != other.loanMaxInstallmentNumber) return false
        if (selectedInstallmentNumber != other.selectedInstallmentNumber) return false
        // List equality is element by element in order, delegating to each
        // PaymentOptionsResponse's equals.
        if (installmentList != other.installmentList) return false
        if (loanMinDate != other.loanMinDate) return false
        if (loanMaxDate != other.loanMaxDate) return false
        if (installmentType != other.installmentType) return false
        if (loanMonthInterestValue.compareTo(other.loanMonthInterestValue) != 0) return false
        if (loanTotalValue.compareTo(other.loanTotalValue) != 0) return false
        if (totalTributeLoanAmountValue.compareTo(other.totalTributeLoanAmountValue) != 0) return false
        if (totalInstallmentValue.compareTo(other.totalInstallmentValue) != 0) return false
        if (loanYearInterestValue.compareTo(other.loanYearInterestValue) != 0) return false
        if (loanFirstPaymentDate != other.loanFirstPaymentDate) return false
        if (loanLastPaymentDate != other.loanLastPaymentDate) return false
        if (totalInterestValue.compareTo(other.totalInterestValue) != 0) return false
        if (yearRtc.compareTo(other.yearRtc) != 0) return false
        if (monthRtc.compareTo(other.monthRtc) != 0) return false
        if (fineFee.compareTo(other.fineFee) != 0) return false
        if (lateInterestPerMonth.compareTo(other.lateInterestPerMonth) != 0) return false
        if (selectedInstallmentIndex != other.selectedInstallmentIndex) return false
        if (actualDate != other.actualDate) return false
        if (totalDeliveredValuePercentage.compareTo(other.totalDeliveredValuePercentage) != 0) return false
        if (totalTributePercentage.compareTo(other.totalTributePercentage) != 0) return false
        if (totalTaxPercentage.compareTo(other.totalTaxPercentage) != 0) return false
        if (totalFinancedPercentage.compareTo(other.totalFinancedPercentage) != 0) return false

        // Reached only when all 34 fields matched.
        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold. Each step multiplies the running value by 31 and adds the
        // next field's hash, in the same field order as equals.
        var result = loanMinValue.hashCode()
        result = 31 * result + loanMaxValue.hashCode()
        result = 31 * result + loanValue.hashCode()
        // On a nullable receiver Kotlin's hashCode() returns 0 for null, so an unset date
        // contributes 0 instead of throwing.
        result = 31 * result + loanDate.hashCode()
        // Int fields are added as their own hash; for example, 12 installments adds 12.
        result = 31 * result + loanInstallmentAmount
        result = 31 * result + loanInstallmentValue.hashCode()
        result = 31 * result + loanInstallmentTotalValue.hashCode()
        result = 31 * result + loanInstallmentInterestValue.hashCode()
        // true counts as 1 and false as 0.
        result = 31 * result + (if (isContinueEnabled) 1 else 0)
        result = 31 * result + loanMinInstallmentNumber
        result = 31 * result + loanMaxInstallmentNumber
        result = 31 * result + selectedInstallmentNumber
        // A null list hashes to 0 and an empty list to 1, which matches equals treating them as
        // different.
        result = 31 * result + installmentList.hashCode()
        result = 31 * result + loanMinDate.hashCode()
        result = 31 * result + loanMaxDate.hashCode()
        result = 31 * result + installmentType.hashCode()
        result = 31 * result + loanMonthInterestValue.hashCode()
        result = 31 * result + loanTotalValue.hashCode()
        result = 31 * result + totalTributeLoanAmountValue.hashCode()
        result = 31 * result + totalInstallmentValue.hashCode()
        result = 31 * result + loanYearInterestValue.hashCode()
        result = 31 * result + loanFirstPaymentDate.hashCode()
        result = 31 * result + loanLastPaymentDate.hashCode()
        result = 31 * result + totalInterestValue.hashCode()
        result = 31 * result + yearRtc.hashCode()
        result = 31 * result + monthRtc.hashCode()
        result = 31 * result + fineFee.hashCode()
        result = 31 * result + lateInterestPerMonth.hashCode()
        result = 31 * result + selectedInstallmentIndex
        result = 31 * result + actualDate.hashCode()
        result = 31 * result + totalDeliveredValuePercentage.hashCode()
        result = 31 * result + totalTributePercentage.hashCode()
        result = 31 * result + totalTaxPercentage.hashCode()
        result = 31 * result + totalFinancedPercentage.hashCode()
        // Int arithmetic wraps on overflow, so large sums cycle without error. With every field at
        // its default each term is 0, and the result is 0.
        return result
    }

    override fun toString(): String {
        // Lists every field as name=value in declaration order. Doubles use Double's own
        // formatting, such as 1500.0, nulls appear as null, and the list prints through its own
        // toString.
        return "LoanOriginationViewState(loanMinValue=$loanMinValue, loanMaxValue=$loanMaxValue, loanValue=$loanValue, loanDate=$loanDate, loanInstallmentAmount=$loanInstallmentAmount, loanInstallmentValue=$loanInstallmentValue, loanInstallmentTotalValue=$loanInstallmentTotalValue, loanInstallmentInterestValue=$loanInstallmentInterestValue, isContinueEnabled=$isContinueEnabled, loanMinInstallmentNumber=$loanMinInstallmentNumber, loanMaxInstallmentNumber=$loanMaxInstallmentNumber, selectedInstallmentNumber=$selectedInstallmentNumber, installmentList=$installmentList, loanMinDate=$loanMinDate, loanMaxDate=$loanMaxDate, installmentType=$installmentType, loanMonthInterestValue=$loanMonthInterestValue, loanTotalValue=$loanTotalValue, totalTributeLoanAmountValue=$totalTributeLoanAmountValue, totalInstallmentValue=$totalInstallmentValue, loanYearInterestValue=$loanYearInterestValue, loanFirstPaymentDate=$loanFirstPaymentDate, loanLastPaymentDate=$loanLastPaymentDate, totalInterestValue=$totalInterestValue, yearRtc=$yearRtc, monthRtc=$monthRtc, fineFee=$fineFee, lateInterestPerMonth=$lateInterestPerMonth, selectedInstallmentIndex=$selectedInstallmentIndex, actualDate=$actualDate, totalDeliveredValuePercentage=$totalDeliveredValuePercentage, totalTributePercentage=$totalTributePercentage, totalTaxPercentage=$totalTaxPercentage, totalFinancedPercentage=$totalFinancedPercentage)"
    }
}
