package com.daldadex.iti.core.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/*
 * Styled texts: bold and coloured parts, highlighted search matches, and HTML from the resources.
 */

private fun boldSpan() = StyleSpan(Typeface.BOLD)

private fun Spannable.styleEach(part: String, ignoreCase: Boolean = true, span: () -> Any) {
    if (part.isEmpty()) return
    var index = indexOf(part, ignoreCase = ignoreCase)
    while (index >= 0) {
        setSpan(span(), index, index + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        index = indexOf(part, index + part.length, ignoreCase)
    }
}

/** The whole text in bold. */
fun CharSequence.bold(): SpannableStringBuilder =
    SpannableStringBuilder(this).apply { setSpan(boldSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** The whole text in [color]. */
fun CharSequence.colored(@ColorInt color: Int): SpannableStringBuilder =
    SpannableStringBuilder(this).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

fun SpannableStringBuilder.withColor(@ColorInt color: Int): SpannableStringBuilder = colored(color)
fun CharSequence.applyColor(@ColorInt color: Int): SpannableStringBuilder = colored(color)

fun String.asSpannable(): SpannableStringBuilder = SpannableStringBuilder(this)
fun String.toSpannable(): SpannableString = SpannableString(this)

/** [text] with its [bold] part in bold: the whole text when [bold] is "bold", else each match of it. */
fun toSpannable(text: String, bold: String): SpannableString = SpannableString(text).apply {
    if (bold.equals("bold", ignoreCase = true)) setSpan(boldSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    else styleEach(bold) { boldSpan() }
}

/** Each occurrence of [part] in bold. */
fun String.toBoldSpannable(part: String?): SpannableString =
    SpannableString(this).apply { part?.let { styleEach(it) { boldSpan() } } }

fun String.highlightMatches(part: String?): SpannableString = toBoldSpannable(part)
fun String.applySpan(part: String): SpannableString = toBoldSpannable(part)
fun String.styleSpannable(part: String): SpannableString = toBoldSpannable(part)

/** The name with the searched text in bold, accents ignored; null when the search is not in it. */
fun String.highlight(search: String?): SpannableString? {
    if (search.isNullOrBlank()) return null
    val start = normalizeForSearch().indexOf(search.normalizeForSearch())
    if (start < 0) return null
    val end = (start + search.trim().length).coerceAtMost(length)
    return SpannableString(this).apply { setSpan(boldSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/** [text] with its part [highlighted] in bold and in [color]. */
fun formatHighlighted(text: String, highlighted: String, @ColorInt color: Int): SpannableString =
    SpannableString(text).apply {
        styleEach(highlighted) { boldSpan() }
        styleEach(highlighted) { ForegroundColorSpan(color) }
    }

/** The first occurrence of [target] replaced by the styled [replacement]. */
fun String.replaceWith(target: String, replacement: CharSequence): CharSequence {
    val index = indexOf(target)
    if (index < 0 || target.isEmpty()) return this
    return SpannableStringBuilder(this).replace(index, index + target.length, replacement)
}

fun String.replaceWithSpan(target: String, replacement: CharSequence): CharSequence = replaceWith(target, replacement)

/** The characters [start] until [end] in the size [sizeRes] and the colour [colorRes]. */
fun String.color(start: Int, @DimenRes sizeRes: Int, @ColorRes colorRes: Int, context: Context, end: Int): SpannableString =
    SpannableString(this).apply {
        val from = start.coerceIn(0, length)
        val to = end.coerceIn(from, length)
        setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeRes)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

// ---------------------------------------------------------------- HTML

/** The text of a resource written in HTML (<b>, <br>, links) as styled text. */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.toHtml(): Spanned = fromHtml()
fun String.toSpanned(): Spanned = fromHtml()
fun String.toStyledText(): Spanned = fromHtml()

/** The text of an HTML resource without its tags (what a screen reader should say). */
fun String.toPlainText(): String = fromHtml().toString()
