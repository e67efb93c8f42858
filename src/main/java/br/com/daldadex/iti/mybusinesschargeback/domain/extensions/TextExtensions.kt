/*
 * Turns html strings from the API into styled Spanned text or into trimmed plain strings. Every
 * other helper here delegates to one of those two. For example, "<b> Oi </b>" becomes "Oi" through
 * toPlainText.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The API's html text as styled text. */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The text without its html marks, trimmed. */
fun CharSequence.toPlainText(): String = toString().toSpanned().toString().trim()

/**
 * This helper gives the same result as toPlainText. All the helpers below it are aliases, so
 * changing either base function changes every one of them.
 */
fun String.toDisplayText(): String = toPlainText()

fun String.toDisplayValue(): String = toPlainText()

fun String.toAccessibleText(): String = toPlainText()

fun String.toSpokenText(): String = toPlainText()

fun String.toDescriptionText(): String = toPlainText()

fun String.sanitizeText(): String = toPlainText()

fun String.accessibleText(): String = toPlainText()

fun String.visibleText(): Spanned = toSpanned()

fun String.toStyledText(): Spanned = toSpanned()

fun String.toFormattedText(): Spanned = toSpanned()

fun String.formatText(): Spanned = toSpanned()

fun String.displayText(): String = toPlainText()

fun String.cleanText(): String = toPlainText()

fun String.localize(): String = toPlainText()
