package br.com.daldadex.it.features.timeline.extract

import java.util.Calendar
import java.util.GregorianCalendar

/** The months an extract can be asked for, and the calendar facts the extract's period needs. */
class TimelineExtractDate {

    /** A month: its name as the list shows it and its two-digit number ("01".."12"). */
    enum class Months(val monthName: String, val index: String) {
        JANUARY("Janeiro", "01"),
        FEBRUARY("Fevereiro", "02"),
        MARCH("Março", "03"),
        APRIL("Abril", "04"),
        MAY("Maio", "05"),
        JUNE("Junho", "06"),
        JULY("Julho", "07"),
        AUGUST("Agosto", "08"),
        SEPTEMBER("Setembro", "09"),
        OCTOBER("Outubro", "10"),
        NOVEMBER("Novembro", "11"),
        DECEMBER("Dezembro", "12")
    }

    /** The twelve month names, January first. */
    fun getMonths(): List<String> = Months.values().map { it.monthName }

    /** This month's number (1..12). */
    fun getCurrentMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

    /** The last day (the number of days) of [month] ("01".."12") in [year]. */
    fun getDaysIntArray(year: Int, month: String): Int =
        GregorianCalendar(year, month.toInt() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
}
