package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import com.google.android.material.textfield.TextInputLayout

// How texts look: bold, struck through, parts in color, links; and the text of inputs.

fun TextView.bold() = setTypeface(typeface, Typeface.BOLD)
fun TextView.applyStrikeThroughStyle() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
/** The theme's main text color. */
fun TextView.changeTextColor() {
    val value = TypedValue()
    if (context.theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
        setTextColor(if (value.resourceId != 0) context.getColorCompat(value.resourceId) else value.data)
    }
}
/** A gray dark enough to read on white (contrast above 4.5:1). */
fun TextView.set500AccessibleColor() = setTextColor(Color.parseColor("#6B6B6B"))

/** This text with each of [parts] in [color]. */
fun String.toColoredSpannable(context: Context, parts: List<String>, @ColorRes color: Int): SpannableString {
    val spannable = SpannableString(this)
    val colorValue = context.getColorCompat(color)
    parts.filter { it.isNotEmpty() }.forEach { part ->
        var start = indexOf(part)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(colorValue), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = indexOf(part, start + part.length)
        }
    }
    return spannable
}
fun String.highlightText(context: Context, parts: List<String>, @ColorRes color: Int): SpannableString =
    toColoredSpannable(context, parts, color)

/** Web addresses, e-mails and phones in the text become links that open when tapped. */
fun TextView.linkify() {
    Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    movementMethod = LinkMovementMethod.getInstance()
}
/** The links already in the text (from html) open when tapped. */
fun TextView.makeLinks() {
    movementMethod = LinkMovementMethod.getInstance()
}

/** A text from the server as shown: "\n" written out becomes a line break, spaces are tidied. */
@JvmName("formatTextOf")
fun formatText(text: String): String =
    text.replace("\\n", "\n").lines().joinToString("\n") { it.trim().replace(Regex(" {2,}"), " ") }.trim()
fun String.formatText(): String = formatText(this)

fun TextView.textAsString(): String = text?.toString().orEmpty()
fun EditText.getTextValue(): String = text?.toString()?.trim().orEmpty()

fun TextView.clear() {
    text = EMPTY
    contentDescription = null
}
/** Shows the input's error room only while it has an error; no error clears the message. */
fun TextInputLayout.setErrorState(hasError: Boolean) {
    if (!hasError) error = null
    isErrorEnabled = hasError
}
