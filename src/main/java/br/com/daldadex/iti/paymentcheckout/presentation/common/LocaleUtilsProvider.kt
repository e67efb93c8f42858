/*
 * Gives the checkout a fixed pt-BR locale and the America/Sao_Paulo time zone, and builds date
 * formatters that use both regardless of the device settings.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The checkout shows and reads dates in Brazilian Portuguese, on Brasilia time.
 */
object LocaleUtilsProvider {

    fun getLocale(): Locale = Locale("pt", "BR")

    fun getTimeZone(): TimeZone = TimeZone.getTimeZone("America/Sao_Paulo")

    fun getLocaleCalendar(): Calendar = Calendar.getInstance(getTimeZone(), getLocale())

    /**
     * Makes a new SimpleDateFormat on each call. That class is not thread-safe, so creating one
     * per use avoids sharing an instance.
     */
    fun formatterFor(type: SimpleDateFormatType): SimpleDateFormat =
        SimpleDateFormat(type.pattern, getLocale()).apply { timeZone = getTimeZone() }

    fun getLocaleScheduleDateFormat(): SimpleDateFormat =
        formatterFor(SimpleDateFormatType.DAY_MONTH_YEAR_SEPARATED_BY_BACKSLASH)

    /**
     * The patterns use SimpleDateFormat letters, where MM is the month and mm the minutes, so HOUR
     * formats a time as, for example, 14:05.
     */
    enum class SimpleDateFormatType(val pattern: String) {
        ISO_8601_DATE("yyyy-MM-dd"),
        DAY_MONTH_YEAR_SEPARATED_BY_BACKSLASH("dd/MM/yyyy"),
        PERFORM_PAYMENT_RESPONSE_SCHEDULED_DATE("yyyy-MM-dd'T'HH:mm:ss"),
        DAY_SHORT_MONTH_YEAR("dd MMM yyyy"),
        HOUR("HH:mm")
    }
}
