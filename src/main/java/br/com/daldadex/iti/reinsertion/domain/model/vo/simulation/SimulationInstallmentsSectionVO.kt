/*
 * Holds display data for an installment simulation section: the fund, the installment count and
 * value, three interest rates, the payment date, and click listeners for editing the value and the
 * date.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.simulation

import android.view.View
import java.io.Serializable
import java.math.BigDecimal

/**
 * The interest rates stay BigDecimal, while the installment value and payment date are
 * already-formatted strings.
 */
data class SimulationInstallmentsSectionVO(
    val fundName: String,
    val isFlexiblePromise: Boolean,
    val numberInstallments: Int,
    val installmentValue: String,
    val annualInterestRate: BigDecimal,
    val monthlyInterestRate: BigDecimal,
    val originalInterestRate: BigDecimal,
    val paymentDate: String,
    val editValueEditListener: View.OnClickListener,
    val editPaymentDateListener: View.OnClickListener
) : Serializable
