package br.com.daldadex.iti.openfinancecentral.utils.extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.OpenFinanceBaseTimeLineEventsVO
import com.facebook.shimmer.ShimmerFrameLayout
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val brazil = Locale("pt", "BR")
private val serverPatterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd")

/** The bundled mock answers (assets) stand in for the server only when this is true; off in this build. */
fun isMock(): Boolean = false

fun Context.readAsset(path: String): String = assets.open(path).bufferedReader().use { it.readText() }

private fun String.toServerDate(): Date? = serverPatterns.firstNotNullOfOrNull { pattern ->
    runCatching { SimpleDateFormat(pattern, brazil).apply { isLenient = false }.parse(take(pattern.replace("'", "").length)) }.getOrNull()
}

private fun String.reformat(pattern: String): String =
    toServerDate()?.let { SimpleDateFormat(pattern, brazil).format(it) } ?: this

/** A server date (yyyy-MM-dd[THH:mm:ss…]) as shown: 05/03/2024. Text that is no date stays as it is. */
fun String.formatDate(context: Context): String = reformat("dd/MM/yyyy")

/** The same date as read aloud: 5 de março de 2024. */
fun String.formatDateForAccessibility(context: Context): String = reformat("d 'de' MMMM 'de' yyyy")

/** The time of a server timestamp: 14:30. */
fun String.formatHours(context: Context): String = reformat("HH:mm")

/** An amount sent as a plain decimal ("1234.5") in reais: R$ 1.234,50. Other text stays as it is. */
fun String.formatCurrency(): String =
    toBigDecimalOrNull()?.let { NumberFormat.getCurrencyInstance(brazil).format(it).replace('\u00A0', ' ') } ?: this

/** Text to show, or null when there is none; a plain decimal amount is shown in reais. */
fun String?.toMoneyText(): String? = this?.takeIf { it.isNotBlank() }?.formatCurrency()

/**
 * Sets the text from initOfSpan to endOfSpan (the end by default) in the given size and colour.
 */
fun String.styledText(
    initOfSpan: Int,
    textSizeSource: Int,
    color: Int,
    context: Context,
    endOfSpan: Int = length
): SpannableString = SpannableString(this).apply {
    val start = initOfSpan.coerceIn(0, length)
    val end = endOfSpan.coerceIn(start, length)
    setSpan(AbsoluteSizeSpan(context.resources.getDimensionPixelSize(textSizeSource)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun ShimmerFrameLayout.startShimmerLoading() {
    visibility = View.VISIBLE
    startShimmer()
}

fun ShimmerFrameLayout.stopShimmerLoading() {
    stopShimmer()
    visibility = View.GONE
}

fun OpenFinanceBaseTimeLineEventsVO.hasSameContent(other: OpenFinanceBaseTimeLineEventsVO): Boolean = this == other

fun OpenFinanceBaseTimeLineEventsVO.isSameEvent(other: OpenFinanceBaseTimeLineEventsVO): Boolean =
    this::class == other::class && this == other
