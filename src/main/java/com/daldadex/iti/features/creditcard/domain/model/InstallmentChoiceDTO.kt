package com.daldadex.iti.features.creditcard.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The installment (or agreement) option that the customer picked, with the simulation's amounts,
 * rates and dates as the server formats them. Installment options fill one set of fields, agreement
 * simulations the other; the rest keep their defaults.
 */
@Parcelize
data class InstallmentChoiceDTO(
    val totalDueAmount: String = "",
    val upfrontAmount: String = "",
    val firstPaymentDate: String = "",
    val remainingInvoiceAmount: String = "",
    val percentsOfIof: String = "",
    val longDescriptionOfInstallment: String = "",
    val shortDescriptionOfInstallment: String = "",
    val totalAmount: String = "",
    val totalIofAmount: String = "",
    val percentsOfIofFinancedAmount: String = "",
    val percentsOfRemainingInvoiceAmount: String = "",
    val cet: String = "",
    val totalInterestAmount: String = "",
    val interestRate: String = "",
    val financedAmount: String = "",
    val numberOfInstallments: Int = 0,
    val installmentAmount: Double = 0.0,
    val firstInvoiceDueDate: String = "",
    val lastInvoiceDueDate: String = "",
    val percentsOfIofRate: String = "",
    val percentsOfRealMonthlyInterestRate: String = "",
    val percentsOfInterestRate: String = "",
    val simulationId: String = "",
    val statementsNumberDescription: String = "",
    val unblockDateUntil: String = "",
    val dateInstallmentFrom: String = "",
    val dateInstallmentUntil: String = ""
) : Parcelable
