/*
 * Turns a Date into text using a pattern supplied by the caller.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

internal fun Date.formatDate(pattern: String): String {
    val df = SimpleDateFormat(pattern)
    // A fixed zone makes the output ignore the device's default time zone.
    df.timeZone = TimeZone.getTimeZone("Brazil/East")
    return df.format(this)
}
