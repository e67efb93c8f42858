package com.daldadex.iti.cards.gamification.core.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The text with its HTML marks (bold, line breaks) applied. */
internal fun String.formatText(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The server's date (yyyy-MM-dd), or null when it is not one. */
internal fun String.parseDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(this)
} catch (e: ParseException) {
    null
}
