/*
 * Text helpers: one builds a SpannableString that colours and resizes a range of characters, the
 * other formats a Date as day/month/year in the pt-BR locale.
 */
package br.com.daldadex.iti.openfinancepayment.utils.extensions

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * completeString with the characters startIndex until endIndex in the given colour and size.
 */
fun applyTextStyle(
    completeString: String,
    startIndex: Int,
    @ColorRes textColor: Int,
    activity: Context,
    endIndex: Int,
    @DimenRes textDimensionId: Int
): SpannableString {
    val text = SpannableString(completeString)
    // Clamps the range so out-of-bounds indexes never throw. Start goes into 0..length and end
    // into start..length; for example, length 10, start -2 and end 15 give 0..10.
    val start = startIndex.coerceIn(0, completeString.length)
    // An end below start collapses to an empty span, for example start 5 and end 3 give 5..5.
    val end = endIndex.coerceIn(start, completeString.length)
    // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take the
    // style.
    text.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, textColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(
        AbsoluteSizeSpan(activity.resources.getDimensionPixelSize(textDimensionId)),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return text
}

/** The date as dd/MM/yyyy. */
fun Date.toFormattedString(): String = SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(this)
