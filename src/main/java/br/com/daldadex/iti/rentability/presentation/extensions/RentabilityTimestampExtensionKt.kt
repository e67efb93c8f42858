/*
 * Turns a yyyy-MM string into the locale's full month name, capitalized, then a space and the
 * year.
 */
@file:JvmName("RentabilityTimestampExtensionKt")

package br.com.daldadex.iti.rentability.presentation.extensions

import br.com.daldadex.iti.sdk.itiktxcore.extensions.locale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import java.util.Calendar

fun String.formatMonthYear(): String {
    val calendar = toCalendar("yyyy-MM")
    // Lowercasing first leaves only the initial letter capitalized.
    val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)!!.lowercase().replaceFirstChar { it.titlecase(locale) }
    val year = calendar.get(Calendar.YEAR)
    return "$month $year"
}
