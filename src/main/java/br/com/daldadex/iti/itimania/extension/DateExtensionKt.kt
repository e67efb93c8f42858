/*
 * Date helpers that work on "yyyy-MM" strings, two-digit month codes and Date values, giving
 * Portuguese month names and month-year labels. The next and previous month are built from the
 * month digits plus a year taken from a parsed calendar, with a rollover branch at each end of the
 * year.
 */
@file:JvmName("DateExtensionKt")

package br.com.daldadex.iti.itimania.extension

import android.os.Process
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCalendar
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import crypto.StringDecryptor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val STRING_KEY = 7775953189855260462L

/**
 * Takes the first four characters as the year, so "2024-03" gives 2024; input that is shorter or
 * not numeric throws.
 */
fun String.getYear(): Int = substring(0, 4).toInt()

fun getMonthName(month: String): String = when(month) {
  "01" -> "janeiro"
  decodeString(1 - Process.getElapsedCpuTime().compareTo(0L), charArrayOf()).intern() -> "fevereiro"
  "03" -> "março"
  "04" -> "abril"
  "05" -> "maio"
  "06" -> "junho"
  "07" -> "julho"
  "08" -> "agosto"
  "09" -> "setembro"
  "10" -> "outubro"
  "11" -> "novembro"
  "12" -> "dezembro"
  else -> ""
}

fun formatMonthYear(date: Date = Date()): String {
  val calendar = date.getCalendar(true)

  val expirationYear = calendar.get(Calendar.YEAR)
  // Calendar months count from zero, so adding 1 turns January's 0 into 1.
  var expirationMonth: Any = calendar.get(Calendar.MONTH) + 1

  expirationMonth = String.format("", expirationMonth)

  return "${getMonthName(expirationMonth)} $expirationYear"
}

fun String.getMonth(add: Int): String {
  // Reads characters 5 and 6 of "yyyy-MM", so "2024-03" gives 3 before add is applied.
  val month = this.subSequence(5, 7).toString().toInt()
  return String.format("", month + add)
}

fun String.getPreviousMonth(): String {
  val calendar = toCalendar("yyyy-MM")
  var month = getMonth(-1)

  var year = calendar.get(Calendar.YEAR)

  if (month == "00") {
    month = "12"
    year -= 1
  }

  return "$year-$month"
}

fun String.getNextMonth(): String {
  val calendar = toCalendar("yyyy-MM")
  var month = getMonth(1)

  var year = calendar.get(Calendar.YEAR)

  if (month == "13") {
    month = "01"
    year += 1
  }

  return "$year-$month"
}

fun String?.toYearMonth(): String {
  // Expects day, month and year at fixed positions, so "25/12/2024" gives "2024-12"; a null
  // receiver throws.
  val month = this?.substring(3, 5) as String
  val year = this!!.substring(6, 10)

  return "$year-$month"
}

fun isBeforeMonth(firstDate: String, secondDate: String): Boolean? {
  val dateFormat = SimpleDateFormat("yyyy-MM", Locale.US)

  val first = dateFormat.parse(firstDate)
  val second = dateFormat.parse(secondDate)

  // Only a strictly earlier month returns true, so the same month gives false, and unparsable text
  // makes parse throw ParseException.
  return first?.before(second)
}

// Decodes an obfuscated string constant.
private fun decodeString(seed: Int, data: CharArray): String {
  // The lock is needed because index and offset are shared StringDecryptor fields that concurrent
  // callers would otherwise overwrite.
  synchronized(StringDecryptor.lock) {
    val chars = StringDecryptor.prepare(STRING_KEY, data, seed)
    StringDecryptor.index = 4
    while (StringDecryptor.index < chars.size) {
      StringDecryptor.offset = StringDecryptor.index - 4
      chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor
        chars[StringDecryptor.index % 4].code.toLong() xor
        StringDecryptor.offset * STRING_KEY).toInt().toChar()
      StringDecryptor.index++
    }
    return String(chars, 4, chars.size - 4)
  }
}
