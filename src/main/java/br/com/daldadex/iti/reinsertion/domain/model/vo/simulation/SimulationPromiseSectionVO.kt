/*
 * Display data for a promise section: a flexibility flag, a BigDecimal amount, payment date text,
 * and click listeners for editing the value and the date.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.simulation

import android.view.View
import java.io.Serializable
import java.math.BigDecimal

data class SimulationPromiseSectionVO(
    val isFlexiblePromise: Boolean,
    val promiseValue: BigDecimal,
    val paymentDatePromise: String,
    val editValueEditListener: View.OnClickListener,
    val editPaymentDateListener: View.OnClickListener
) : Serializable
