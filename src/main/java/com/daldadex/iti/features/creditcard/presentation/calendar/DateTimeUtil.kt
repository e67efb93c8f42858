package com.daldadex.iti.features.creditcard.presentation.calendar

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Reads the date and time of a reminder from its push data. */
object DateTimeUtil {

    private const val REMINDER_DATE = "REMINDER_DATE"
    private const val REMINDER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    private const val REMINDER_TIME_ZONE = "America/Sao_Paulo"

    /**
     * The reminder's moment in milliseconds: REMINDER_DATE as yyyy-MM-dd'T'HH:mm:ss in Brazil's
     * time; 0 when the push carries no date that reads so.
     */
    fun getTimeInMillis(data: Map<String, String>): Long =
        data[REMINDER_DATE]
            ?.let { date ->
                runCatching {
                    SimpleDateFormat(REMINDER_DATE_PATTERN, Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone(REMINDER_TIME_ZONE) }
                        .parse(date)?.time
                }.getOrNull()
            }
            ?: 0L
}
