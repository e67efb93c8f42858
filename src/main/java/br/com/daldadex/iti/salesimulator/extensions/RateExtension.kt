/*
 * Rate math, pt-BR number text, rate labels and error mapping for the simulator. Rates are
 * percents: 100.0 at 2 % decreases to 98.0 before scaleTo, and 98.0 increases back to 100.0. A
 * ratePercent of 100 makes applyRateIncrease divide by zero, giving Infinity, which
 * BigDecimal.valueOf rejects.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.content.Context
import android.view.View
import androidx.annotation.BoolRes
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.errors.ErrorTypeMapper
import br.com.daldadex.iti.salesimulator.domain.errors.SaleSimulatorFailure
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EJ9ErrorType
import com.daldadex.ids.components.IdsText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Comma decimals and dot grouping, used by formatDouble.
 */
private val LOCALE_PT_BR = Locale("pt", "BR")

/** The amount the seller receives from this sale amount, after a fee of [ratePercent] %. */
internal fun Double.applyRateDecrease(ratePercent: Double): Double =
    BigDecimal.valueOf(this * (1 - ratePercent / 100)).scaleTo().toDouble()

/** The sale amount that leaves this amount to the seller after a fee of [ratePercent] %. */
internal fun Double.applyRateIncrease(ratePercent: Double): Double =
    BigDecimal.valueOf(this / (1 - ratePercent / 100)).scaleTo().toDouble()

/**
 * A null value reads as 0.0.
 */
internal fun BigDecimal?.bigDecimalToDouble(): Double = this?.toDouble() ?: 0.0

/** 1234.5 -> "1.234,50" */
internal fun Double.formatDouble(): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols(LOCALE_PT_BR)).format(this)

/** The text an IdsInputCurrency takes in setText: the value with two decimals. */
internal fun Double.toMonetaryString(): String = String.format(Locale.US, "%.2f", this)

/**
 * Labels go one per line into the rate IdsText; if the map has no such view or it is not an
 * IdsText, nothing changes.
 */
internal fun List<String>.fillRateTexts(hashIdView: Map<Int, View>) {
    (hashIdView[R.id.lblRateSimulator] as? IdsText)?.text = joinToString("\n")
}

internal fun Map<Int, View>.updateRateView(ratePercent: Double) {
    (this[R.id.lblRateSimulator] as? IdsText)?.let {
        // 2.5 is shown as "2,50" inside the rate string.
        it.text = it.context.getString(R.string.salesimulator_calculator_rate, ratePercent.formatDouble())
    }
}

/**
 * The plural label needs all four: isIts, no pix, eligible installments and more than one option;
 * anything else gets the single label.
 */
internal fun Context.buildInstallmentLabel(
    isIts: Boolean,
    hasPix: Boolean,
    areInstallmentsEligible: Boolean,
    installmentRate: String,
    installmentOptions: Int,
    isOneInstallmentOption: Boolean
): String =
    if (isIts && !hasPix && areInstallmentsEligible && !isOneInstallmentOption) {
        getString(R.string.salesimulator_installment_label, installmentOptions, installmentRate)
    } else {
        getString(R.string.salesimulator_installment_single, installmentRate)
    }

internal fun Fragment.ctx(): Context = requireContext()

/**
 * A missing resource gives default instead of an exception.
 */
internal fun Context.getBooleanResource(@BoolRes id: Int, default: Boolean): Boolean =
    runCatching { resources.getBoolean(id) }.getOrDefault(default)

/** NO_NETWORK becomes NoInternetConnection, any other error a BackendFailure. */
internal fun Throwable.toFailure(): SaleSimulatorFailure {
    // A Throwable that is not an Exception is wrapped, so the mapper always gets an Exception.
    val exception = this as? Exception ?: Exception(this)
    // Holder preset to BackendFailure and handed to ErrorTypeMapper; whatever it holds after
    // fromThrowable returns is the result.
    val failure = Ref.ObjectRef<SaleSimulatorFailure>()
    failure.element = SaleSimulatorFailure.BackendFailure(exception)
    EJ9ErrorType.fromThrowable(this, ErrorTypeMapper(exception, failure))
    return failure.element
}
