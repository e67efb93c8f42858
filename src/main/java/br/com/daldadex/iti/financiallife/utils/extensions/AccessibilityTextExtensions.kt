package br.com.daldadex.iti.financiallife.utils.extensions

import android.content.Context
import android.view.View
import br.com.daldadex.iti.financiallife.domain.model.vo.MessageEntryVO
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The number as the screen reader says it, in the context's language. */
fun Int.toAccessibilityText(context: Context): String =
    NumberFormat.getIntegerInstance(context.resources.configuration.locales[0]).format(this)

/** The accounts' institution names, comma separated. */
fun List<MessageEntryVO>.toAccountsDescription(): String =
    joinToString(", ") { it.financialInstitution.name }

/** The first four accounts' institution names, comma separated (the rest are counted apart). */
fun List<MessageEntryVO>.toFirstAccountsDescription(): String = take(4).toAccountsDescription()

/** A balance as read out: the amount in the view's language, with its currency. */
fun View.describeBalance(balance: Double): String =
    NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0]).format(balance)

/** An ISO date (yyyy-MM-dd…) as dd/MM/yyyy; a text that is no such date stays as it is. */
fun String.formatDate(context: Context): String {
    val locale: Locale = context.resources.configuration.locales[0]
    return runCatching {
        SimpleDateFormat("dd/MM/yyyy", locale).format(SimpleDateFormat("yyyy-MM-dd", locale).parse(take(10))!!)
    }.getOrDefault(this)
}
