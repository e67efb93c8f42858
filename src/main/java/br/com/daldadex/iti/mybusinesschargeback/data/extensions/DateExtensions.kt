package br.com.daldadex.iti.mybusinesschargeback.data.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** "2024-03-01T10:00:00" as "01/03/2024"; a timestamp of another form stays as it is. */
fun String.toDisplayDate(): String = try {
    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(this)
    date?.let { SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(it) } ?: this
} catch (e: ParseException) {
    this
}
