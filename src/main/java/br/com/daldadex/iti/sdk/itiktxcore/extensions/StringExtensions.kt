/*
 * Plain string helpers for text fields: empty defaults, null and blank checks, digit filtering,
 * regex replacement, accent removal, name formatting, HTML parsing and forms read by screen
 * readers. Most public functions are aliases of one core function in their group, so a change to
 * the core changes every alias. The name helpers use brazilianLocale() for every case change.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.Normalizer
import java.util.Locale

// Defaults for text fields: every one of them is the empty string.
const val EMPTY = ""
const val BLANK = ""
const val EMPTY_STRING = ""

/**
 * Each default below returns EMPTY, so they all stay equal to one another.
 */
fun emptyString(): String = EMPTY
fun defaultString(): String = EMPTY
fun defaultText(): String = EMPTY
fun empty(): String = EMPTY
fun defaultValue(): String = EMPTY
fun getStringEmpty(): String = EMPTY
fun emptyText(): String = EMPTY
fun defaultDate(): String = EMPTY
fun defaultErrorMessage(): String = EMPTY
fun defaultFlowName(): String = EMPTY
fun defaultLeftIcon(): String = EMPTY
fun defaultScreen(): String = EMPTY
fun defaultStatusText(): String = EMPTY
fun defaultSuffix(): String = EMPTY
fun defaultTitleText(): String = EMPTY
fun createErrorCode(): String = EMPTY
fun complement(): String = EMPTY

// Null, empty and blank checks.
fun String?.isBlankOrNull(): Boolean = this == null || isBlank()
fun String?.isEmptyText(): Boolean = this == null || isEmpty()
/**
 * Unlike isBlankOrNull, this also counts the four-letter text "null" as blank.
 */
fun String?.isBlankText(): Boolean = this == null || isBlank() || this == "null"
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
/**
 * The value is checked through toString, so any object whose text form is empty, such as an empty
 * StringBuilder, counts as empty.
 */
fun isNullOrEmpty(value: Any?): Boolean = value == null || value.toString().isEmpty()
/**
 * The empty string is not numeric, and isDigit accepts any Unicode decimal digit, not only 0 to 9.
 */
fun String.isNumeric(): Boolean = isNotEmpty() && all { it.isDigit() }

// Digits and cleaning.
fun String.onlyDigits(): String = filter { it.isDigit() }
fun String.onlyNumber(): String = onlyDigits()
fun String.onlyNumbers(): String = onlyDigits()
fun String.digitsOnly(): String = onlyDigits()
fun String.filterNumbers(): String = onlyDigits()
fun String.trimmed(): String = filterNot { it.isWhitespace() }
fun String.sanitize(): String = trim().replace(Regex("\\s+"), " ")
fun String.dropAll(): String = replace(Regex("[^\\p{L}\\p{N}\\s]"), EMPTY)
fun String.stripText(): String = replace(Regex("<[^>]*>"), EMPTY).replace("\n", " ").trim()

/** Removes every occurrence of [chars] (each of its characters) and then of [text]. */
fun String.removeChars(chars: String, text: String): String {
    // Example: "12.345-6" with chars ".-" and an empty text gives "123456".
    val withoutChars = if (chars.isEmpty()) this else filterNot { it in chars }
    return if (text.isEmpty()) withoutChars else withoutChars.replace(text, EMPTY)
}
/**
 * An empty oldValue returns the text unchanged; Kotlin's replace with an empty oldValue would
 * instead insert newValue around every character.
 */
fun String.replaceOccurrences(oldValue: String, newValue: String): String =
    if (oldValue.isEmpty()) this else replace(oldValue, newValue)
/** Puts [replacement] in place of each [target]. */
fun String.replaceWith(replacement: String, target: String): String =
    if (target.isEmpty()) this else replace(target, replacement)
fun String.replaceRegex(regex: String, replacement: String): String = replace(Regex(regex), replacement)
fun String.replaceWithRegex(regex: String, replacement: String): String = replace(Regex(regex), replacement)
fun String.formatByRegex(regex: String, replacement: String): String = replace(Regex(regex), replacement)
/** The pattern of a phone key with its country code: "+", two to three digits, area code and number. */
fun String.formatRegex(): Regex = Regex("^\\+\\d{2,3}\\s?\\(?\\d{2}\\)?\\s?\\d{4,5}-?\\d{4}$")

// Accents and case.
fun String.normalizeText(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), EMPTY)
/**
 * NFD splits each accented letter into its base letter and combining marks, and normalizeText
 * drops the marks, so " ação " becomes "acao".
 */
fun String.normalized(): String = normalizeText().trim()
/** A money text as a plain decimal number: "R$ 1.234,56" gives "1234.56". */
fun String.normalize(): String = replace("R$", EMPTY).replace(".", EMPTY).replace(',', '.').trim()
/**
 * Example: "Cartão de Crédito!" loses its accents and is lowercased. Each run of other characters
 * becomes one hyphen, giving "cartao-de-credito-", and the hyphen at the end is then trimmed,
 * giving "cartao-de-credito".
 */
fun String.toTrackingLabel(): String =
    normalizeText().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "-").trim('-')
/**
 * Splits on single spaces, so repeated spaces leave empty words that stay empty. For example,
 * "JOÃO DA SILVA" becomes "João Da Silva".
 */
fun String.toDisplayText(): String =
    lowercase(brazilianLocale()).split(' ').joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(brazilianLocale()) } }
fun String.capitalizeEveryWord(): String = toDisplayText()
fun String.fromCollegeFormat(): String = toDisplayText()

// Names.
fun String.firstWord(): String = trim().substringBefore(' ')
fun String.getFirstName(): String = firstWord().toDisplayText()
/**
 * Keeps only the first and last word: "Ana Maria Souza" gives "Ana Souza", and a blank text gives
 * an empty one.
 */
fun String.buildName(): String = trim().split(Regex("\\s+")).let { words ->
    if (words.size > 1) "${words.first()} ${words.last()}" else words.first()
}
@JvmName("formatNameOf")
fun formatName(name: String): String = name.buildName().toDisplayText()
fun String.formatName(): String = formatName(this)
/**
 * A blank text splits into one empty word, which the filter drops, so the result is EMPTY. For
 * example, "ana maria souza" gives "AS".
 */
fun String.getInitials(): String = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.let { words ->
    when (words.size) {
        0 -> EMPTY
        1 -> words[0].take(1)
        else -> words.first().take(1) + words.last().take(1)
    }
}.uppercase(brazilianLocale())
fun String.toInitials(): String = getInitials()

// Html.
fun fromHtml(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
fun String.toHtml(): Spanned = fromHtml(this)
fun String.toHtmlSpanned(): Spanned = fromHtml(this)
fun String.toStyledText(): Spanned = fromHtml(this)
fun String.span(): Spanned = fromHtml(this)
/**
 * Parses the text as HTML and returns its plain text: tags are dropped and entities such as &amp;
 * are decoded.
 */
fun String.escapeHtml(): String = fromHtml(this).toString()
fun CharSequence.toPlainText(): String = toString().replace('\u00A0', ' ').trim()

// Spoken forms read by screen readers.
fun CharSequence.toSpokenText(): String = toString().toCharArray().joinToString(" ")
fun CharSequence.toAccessibilityText(): String = toSpokenText()
/**
 * Each of the four symbols gets a spoken word; any other text is spelled out one character at a
 * time, so "123" becomes "1 2 3".
 */
fun String.toAccessibleText(): String = when (this) {
    "." -> "ponto"
    "-" -> "traço"
    "/" -> "barra"
    "*" -> "asterisco"
    else -> toSpokenText()
}

/** An address as the server writes it, tidied for display. */
fun String.formatAddress(): String = formatText(this)
