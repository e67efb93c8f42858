/*
 * Supplies a locale-aware Calendar from LocaleUtilsProvider, either by invoking the object as a
 * function or by calling createCalendar.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import br.com.daldadex.iti.paymentcheckout.presentation.common.LocaleUtilsProvider
import java.util.Calendar

internal object CalendarFactory : () -> Calendar {
    override fun invoke(): Calendar = createCalendar()

    fun createCalendar(): Calendar {
        return LocaleUtilsProvider.getLocaleCalendar()
    }
}
