package br.com.daldadex.iti.contratacao.utils.extensions

import android.content.res.Resources
import android.text.Spanned
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.elrerix.core.extensions.formatCurrency
import java.util.Locale

private val brazil = Locale("pt", "BR")

/** "12x R$ 10,00": the installments and their value. */
fun Double.formatInstallmentTotal(installmentQuantity: Int, installmentValue: Double): String =
    "${installmentQuantity}x ${installmentValue.formatCurrency()}"

/** The installments and their value, or the amount itself when either is missing. */
fun Double.formatInstallmentAmount(installments: Int?, installmentValue: Double?): String =
    if (installments != null && installmentValue != null) formatInstallmentTotal(installments, installmentValue)
    else formatCurrency()

/** A rate as shown: "2,99%". */
fun Double.toPercentage(): String = String.format(brazil, "%.2f%%", this)

/** A rate's number as shown: "2,99". */
fun Double.toFormattedString(): String = String.format(brazil, "%.2f", this)

fun Double.isPositive(): Boolean = this > 0

/** A page number as the walkthrough's tags write it: two digits, "01". */
fun Int.toFormattedString(): String = String.format(brazil, "%02d", this)

/** The server's texts carry simple HTML (bold, line breaks). */
fun String.toFormattedText(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

/** The back action tag of a walkthrough page: "Voltar<flow><index, two digits>ADQ". */
fun String.withBackTag(index: Int): String = String.format(brazil, "Voltar%s%02dADQ", this, index)

/** The zero text when count is 0, else the plural with the count. */
fun Resources.getPluralString(@PluralsRes plural: Int, @StringRes zero: Int, count: Int): String =
    if (count == 0) getString(zero) else getQuantityString(plural, count, count)
