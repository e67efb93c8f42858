package com.daldadex.iti.core.extensions

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/*
 * Amounts of money in reais, as the screens show them ("R$ 1.234,56") and as the user types them,
 * and the checks on amounts.
 */

private val PT_BR = Locale("pt", "BR")

private fun currencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance(PT_BR)

/** The amount in reais: R$ 1.234,56 (no amount shows as R$ 0,00). */
fun Number?.formatCurrency(): String = currencyFormat().format(this?.toBigDecimalValue() ?: BigDecimal.ZERO)

/** An amount typed or received as text ("1234.56"); text that is no number shows as it is. */
fun String?.formatCurrency(): String = this?.toBigDecimalOrNull()?.formatCurrency() ?: this.orEmpty()

@JvmName("formatCurrencyOf")
fun formatCurrency(value: Number?): String = value.formatCurrency()

private fun Number.toBigDecimalValue(): BigDecimal = when (this) {
    is BigDecimal -> this
    is Int, is Long, is Short, is Byte -> BigDecimal.valueOf(toLong())
    else -> BigDecimal.valueOf(toDouble())
}

fun Number?.formatAmount(): String = formatCurrency()
fun Number?.toMonetary(): String = formatCurrency()
fun Number?.formatValueToMonetary(): String = formatCurrency()
fun Number?.formatMonetary(): String = formatCurrency()
fun Number?.toCurrency(): String = formatCurrency()
fun Number?.toCurrencyText(): String = formatCurrency()
fun Number?.toFormattedAmount(): String = formatCurrency()
fun Number?.formatAsCurrency(): String = formatCurrency()
fun Number?.formatMoney(): String = formatCurrency()
fun Number?.moneyPtBrFormat(): String = formatCurrency()
fun Number?.toMoneyFormat(): String = formatCurrency()
fun Number?.formatCurrencyBr(): String = formatCurrency()
fun Number?.toCurrencyString(): String = formatCurrency()
fun Number?.formatLimit(): String = formatCurrency()
fun Number?.formatValue(): String = formatCurrency()
fun Number?.formatText(): String = formatCurrency()
fun Number?.formatted(): String = formatCurrency()
fun Number?.toFormattedText(): String = formatCurrency()
fun Number?.toFormattedString(): String = formatCurrency()
fun Number?.format(): String = formatCurrency()

@JvmName("formatAmountOf")
fun formatAmount(value: Number?): String = value.formatCurrency()

@JvmName("formatValueOf")
fun formatValue(value: Number?): String = value.formatCurrency()

@JvmName("formatMonetaryOf")
fun formatMonetary(value: Number?): String = value.formatCurrency()

@JvmName("formatStringOf")
fun formatString(value: Number?): String = value.formatCurrency()

/** A rate as a percentage: 1,5%. */
fun Number.formatPercent(): String =
    NumberFormat.getNumberInstance(PT_BR).apply { maximumFractionDigits = 2 }.format(toBigDecimalValue()) + "%"

// ---------------------------------------------------------------- typed amounts back to numbers

/**
 * The number an amount shown in reais stands for: "R$ 1.234,56" gives "1234.56" (the thousands
 * dots go, the decimal comma becomes a dot). Empty text gives "0".
 */
fun String.unmaskMonetary(): String {
    val plain = replace("R$", "").replace(Regex("[\\s\\u00A0]"), "").replace(".", "").replace(',', '.')
    return plain.filter { it.isDigit() || it == '.' || it == '-' }.ifEmpty { "0" }
}

fun String.removeCurrencyMask(): String = unmaskMonetary()
fun String.clearCurrencyFormat(): String = unmaskMonetary()
fun String.unformatCurrency(): String = unmaskMonetary()
fun String.formatAmount(): String = unmaskMonetary()

@JvmName("unmaskCurrencyOf")
fun unmaskCurrency(value: String): String = value.unmaskMonetary()

/** The amount of a text in reais; text without a number gives 0. */
fun String?.moneyToDouble(): Double = this?.unmaskMonetary()?.toDoubleOrNull() ?: 0.0

fun parseMoney(value: String?): Double = value.moneyToDouble()

fun String?.toDoubleOrZero(): Double = this?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
fun String?.toAmountOrZero(): Double = moneyToDouble()
fun String?.normalizeAmount(): Double = moneyToDouble()

/** The first amount in reais within the text ("R$ 1.234,56"), or null. */
fun String.findMonetaryMatch(): MatchResult? = Regex("R\\$\\s?[\\d.]+,\\d{2}").find(this)

/** How an amount compares with the total when it is neither below, above, nor zero: equal to it. */
fun compareFallback(): String = "EQUAL_THAN_TOTAL"

// ---------------------------------------------------------------- checks

fun Double?.orZero(): Double = this ?: 0.0
fun Double?.toAmountOrZero(): Double = orZero()
fun Double?.normalizeAmount(): Double = orZero()

fun Number?.isNullOrZero(): Boolean = this == null || toDouble() == 0.0
fun Number?.isNotNullOrZero(): Boolean = !isNullOrZero()
fun Number.isZero(): Boolean = toDouble() == 0.0
fun Number?.isZeroValue(): Boolean = isNullOrZero()
fun Number?.isEmptyAmount(): Boolean = isNullOrZero()

/** This number, or 0 when there is none. */
fun Double?.toDoubleOrZero(): Double = this ?: 0.0
