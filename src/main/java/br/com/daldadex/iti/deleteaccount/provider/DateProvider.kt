/*
 * Supplies the current time and checks whether a given time lies less than three whole hours
 * before now.
 */
package br.com.daldadex.iti.deleteaccount.provider

import java.util.Date

import org.joda.time.Hours
import org.joda.time.LocalDateTime

class DateProvider {

    fun getCurrentDate(): Date = Date()

    companion object {
        fun fromMillis(milliseconds: Long): Date = Date(milliseconds)
    }

    fun isWithinLastThreeHours(time: Date): Boolean {

        val start = LocalDateTime.fromDateFields(time)
        val end = LocalDateTime.fromDateFields(getCurrentDate())

        val hours = Hours.hoursBetween(start, end)

        // Partial hours are dropped, so a time 2h59m ago counts as 2 and passes.
        return hours.hours < 3
    }
}
