package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

// Money in Brazilian Portuguese: "R$ 1.234,56" with the symbol, "1.234,56" without it.

private const val CURRENCY_SYMBOL = "R$"

private fun currencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance(brazilianLocale())

private fun decimalFormat(pattern: String = "#,##0.00"): DecimalFormat =
    DecimalFormat(pattern, DecimalFormatSymbols(brazilianLocale())).apply { roundingMode = RoundingMode.HALF_EVEN }

private fun Number.toBigDecimalValue(): BigDecimal = if (this is BigDecimal) this else BigDecimal(toString())

/** "R$ 1.234,56"; negative amounts read "-R$ 1.234,56". A plain space follows the symbol. */
fun Number.formatCurrency(): String = currencyFormat().format(toBigDecimalValue()).replace('\u00A0', ' ')
@JvmName("formatCurrencyOf")
fun formatCurrency(value: Number?): String = (value ?: 0.0).formatCurrency()

/**
 * Puts [currencySymbol] before this amount text (unless it starts with it already), with the
 * symbol drawn at [symbolProportion] of the text size.
 */
fun String.formatCurrency(currencySymbol: String, symbolProportion: Float): CharSequence {
    val amount = removePrefix(currencySymbol).trim()
    return SpannableString("$currencySymbol $amount").apply {
        setSpan(RelativeSizeSpan(symbolProportion), 0, currencySymbol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Number.formatValueToMonetary(): String = formatCurrency()
fun Number.toFormattedValue(): String = formatCurrency()
fun Number.toCurrency(): String = formatCurrency()
fun Number.formatMoney(): String = formatCurrency()
fun Number.toFormattedString(): String = formatCurrency()
fun Number.toCurrencyFormat(): String = formatCurrency()
fun Number.toMonetary(): String = formatCurrency()
fun Number.formatToMonetary(): String = formatCurrency()
@JvmName("formatToMonetaryOf")
fun formatToMonetary(value: Number): String = value.formatCurrency()
fun Number.formatValue(): String = formatCurrency()
fun Number.formatBigDecimalToCurrency(): String = formatCurrency()
fun Number.formatAsPrice(): String = formatCurrency()
fun Number.toBrazilianCurrency(): String = formatCurrency()
fun Number.toCurrencyString(): String = formatCurrency()
fun Number.toMoneyString(): String = formatCurrency()
fun Number.toStringFormatted(): String = formatCurrency()
fun Number.formatterMonetary(): String = formatCurrency()
fun Number.valueFormat(): String = formatCurrency()
fun Number.formated(): String = formatCurrency()
/** The absolute amount: a discount or fee sent negative still reads "R$ 1,00". */
fun Number.positiveMonetary(): String = toBigDecimalValue().abs().formatCurrency()
fun Number.toMonetaryValue(): BigDecimal = toBigDecimalValue().setScale(2, RoundingMode.HALF_EVEN)
fun String.currencyBrazilianFormat(): String = (toBigDecimalOrNull() ?: BigDecimal.ZERO).formatCurrency()
/** Digits typed as cents: "12345" reads "R$ 123,45". */
fun String.formatMoney(): String = (onlyDigits().toBigDecimalOrNull() ?: BigDecimal.ZERO).movePointLeft(2).formatCurrency()
fun String.toMoneyString(): String = currencyBrazilianFormat()
fun String.formatCurrencyText(): String = currencyBrazilianFormat()
fun String.toFormattedValue(): String = currencyBrazilianFormat()

/** "1.234,56", no symbol. */
fun Number.formatAmount(): String = decimalFormat().format(toBigDecimalValue())
@JvmName("formatAmountOf")
fun formatAmount(value: Number?): String = (value ?: 0.0).formatAmount()
fun Number.formatNumber(): String = formatAmount()
@JvmName("formatNumberOf")
fun formatNumber(value: Number?): String = formatAmount(value)
fun Number.formatDecimal(): String = formatAmount()
fun Number.formatToBrDecimal(): String = formatAmount()
fun Number.toDecimalString(): String = formatAmount()
/** A text amount with a dot for decimals ("1234.5") as "1.234,50"; other text stays. */
fun String.toDecimalString(): String = toBigDecimalOrNull()?.formatAmount() ?: this
fun String.formatted(): String = toBigDecimalOrNull()?.formatAmount() ?: this
fun formatDiscount(amount: String): String = "- " + amount.currencyBrazilianFormat()
fun formatCharge(amount: Number?): String? = amount?.formatCurrency()
/** A refund under the special return mechanism (MED) leaves the account: "- R$ 1,00". */
fun formatMedAmount(amount: Number?): String? = amount?.let { "- " + it.positiveMonetary() }
fun Number.formatIofTitle(): String = formatAmount() + "%"

/** "12,5%"; a rate of 0.125 and one of 12.5 both read the same. */
fun Number.formatPercentage(): String = decimalFormat("#,##0.##").format(toDouble().let { if (it in -1.0..1.0 && it != 0.0) it * 100 else it }) + "%"
fun Number.percentageValue(): String = formatPercentage()

/** Back from "R$ 1.234,56" to "1234.56". */
fun String.removeCurrencyFormat(): String = normalize().replace(" ", EMPTY)
fun String.monetaryToPlainValue(): String = removeCurrencyFormat()
fun String.parseMoney(): Money = Money(removeCurrencyFormat().toBigDecimalOrNull() ?: BigDecimal.ZERO)
fun parseAmount(amount: Number?): String = (amount ?: 0.0).formatCurrency()

/** An amount parsed from a text, as the money inputs hold it. */
data class Money(val amount: BigDecimal)

/** The spoken form of an amount: "1234.56" reads "1234 reais e 56 centavos". */
fun String.valueToAccessibility(context: Context? = null): String {
    val value = (removeCurrencyFormat().toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_EVEN).abs()
    val reais = value.toBigInteger()
    val cents = value.subtract(BigDecimal(reais)).movePointRight(2).toInt()
    val reaisText = if (reais == java.math.BigInteger.ONE) "$reais real" else "$reais reais"
    return when {
        cents == 0 -> reaisText
        reais.signum() == 0 -> "$cents centavos"
        else -> "$reaisText e $cents centavos"
    }
}
fun String.toAccessibleMonetary(): String = valueToAccessibility()
fun String.toAccessibleCurrency(context: Context? = null): String = valueToAccessibility(context)

/** An amount written as "1234.56", "1.234,56" or "R$ 1.234,56", formatted as money; text with no amount is R$ 0,00. */
fun String.formatValueToMonetary(): String {
    val plain = if (contains(',')) filter { it.isDigit() || it == ',' }.replace(',', '.') else filter { it.isDigit() || it == '.' }
    return (plain.toBigDecimalOrNull() ?: BigDecimal.ZERO).formatCurrency()
}
