package br.com.daldadex.iti.pix.keys.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Now, as ISO 8601 with the device's offset from UTC (the dict root's x-timezone-offset header). */
fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT).format(Date())
