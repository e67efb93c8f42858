package com.elrerix.core.extensions

import android.content.Context
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Fallbacks for missing values, and the text the callers make of values.

// ---- fallbacks -------------------------------------------------------------------------------

fun <T> T?.orDefault(default: T): T = this ?: default

fun <T> T?.orDefaultValue(default: T): T = this ?: default

fun <T> T?.orElse(default: T): T = this ?: default

fun <T> T?.mapOrDefault(default: T): T = this ?: default

fun <T> T?.mapWithDefault(default: T): T = this ?: default

fun <T> T?.mapInto(default: T): T = this ?: default

fun <T> T?.mapTo(default: T): T = this ?: default

@JvmName("mapValueTo")
fun <T> mapTo(value: T?, default: T): T = value ?: default

fun <T> T?.safeCast(default: T): T = this ?: default

fun <T> valueOrDefault(value: T?, default: T): T = value ?: default

fun <T> withFallback(primary: T?, fallback: T): T = primary ?: fallback

infix fun String?.mapValue(default: String): String = if (isNullOrEmpty()) default else this

fun Boolean?.orFalse(default: Boolean = false): Boolean = this ?: default

fun Boolean?.mapBoolean(default: Boolean): Boolean = this ?: default

fun Boolean?.orTrue(): Boolean = this ?: true

/** Makes a `when` used as a statement exhaustive. */
val <T> T.exhaustive: T get() = this

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun <T> List<T>?.hasItems(): Boolean = !isNullOrEmpty()

fun <T> List<T>.firstElement(): T? = firstOrNull()

/** A card shows one icon: the first of the option's icons ("" when it has none). */
fun List<String>.toCardIcon(): String = firstOrNull().orEmpty()

// ---- text of values --------------------------------------------------------------------------

private val brazil = Locale("pt", "BR")

/** "R$ 1.234,56": the amount in reais as the app shows money. */
fun Number.formatCurrency(): String = NumberFormat.getCurrencyInstance(brazil).format(toBigDecimal())

fun Number.toCurrency(): String = formatCurrency()

fun Number?.toCurrencyString(): String = (this ?: 0.0).formatCurrency()

private fun Number.toBigDecimal(): BigDecimal = if (this is BigDecimal) this else BigDecimal(toString())

/** Zero has its own text; any other count takes the plural that fits it, with the count in it. */
fun Int.toQuantityString(context: Context, zeroRes: Int, pluralsRes: Int): String =
    if (this == 0) context.getString(zeroRes) else context.resources.getQuantityString(pluralsRes, this, this)

fun Int.getPluralsQuantity(context: Context, zeroRes: Int, pluralsRes: Int): String =
    toQuantityString(context, zeroRes, pluralsRes)

fun formatPluralText(quantity: Int, context: Context, zeroRes: Int, pluralsRes: Int): String =
    quantity.toQuantityString(context, zeroRes, pluralsRes)

/** The first key of the map, the label of a progress bar's pair ("" when none). */
fun Map<String, String>.mapToLabel(): String = keys.firstOrNull().orEmpty()

/** The first value of the map, the value of a progress bar's pair ("" when none). */
fun Map<String, String>.mapToValue(): String = values.firstOrNull().orEmpty()

fun String.capitalizeEveryWord(): String =
    lowercase(brazil).split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(brazil) } }

/** Up to two letters: the first letters of the first and the last word, upper case. */
fun String.getInitials(): String {
    val words = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return when (words.size) {
        0 -> ""
        1 -> words[0].take(1).uppercase(brazil)
        else -> (words.first().take(1) + words.last().take(1)).uppercase(brazil)
    }
}

fun CharSequence?.initial(): String = this?.firstOrNull()?.uppercase(brazil).orEmpty()

fun String.removeAllWhiteSpaces(): String = filterNot { it.isWhitespace() }

/** Drops each of the given formatting characters. */
fun String.removeFormatting(vararg symbols: String): String =
    symbols.filter { it.isNotEmpty() }.fold(this) { text, symbol -> text.replace(symbol, "") }

fun String.unmask(vararg symbols: String): String = removeFormatting(*symbols)

/** Only the digits of a masked text. */
fun String.unmasked(): String = filter { it.isDigit() }

fun String.replaceText(oldValue: String, newValue: String): String =
    if (oldValue.isEmpty()) this else replace(oldValue, newValue)

fun String.fixHtmlTag(oldValue: String, newValue: String): String = replaceText(oldValue, newValue)

fun String.replaceRegex(regex: String, replacement: String): String = replace(Regex(regex), replacement)

fun replaceByRegex(text: String, regex: String, replacement: String): String = text.replaceRegex(regex, replacement)

/** "Março 2024" to "marco-2024": lower case, no accents, words joined by dashes. */
fun String.formatForAnalytics(): String =
    java.text.Normalizer.normalize(lowercase(brazil), java.text.Normalizer.Form.NFD)
        .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
        .trim()
        .replace(Regex("\\s+"), "-")

/** The date (yyyy-MM-dd, as the server sends it) [days] days later, as dd/MM/yyyy; null when unreadable. */
fun String?.formatExpiration(days: Int): String? {
    val date = this?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", brazil).parse(it.take(10)) }.getOrNull() }
        ?: return null
    val calendar = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_YEAR, days) }
    return SimpleDateFormat("dd/MM/yyyy", brazil).format(calendar.time)
}
