package br.com.daldadex.iti.pix.keys.domain.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date as the server sends it (ISO 8601). */
data class DateInfo(val value: String) {
    companion object {
        private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

        fun parse(info: DateInfo): Date? =
            runCatching { SimpleDateFormat(SERVER_PATTERN, Locale.ROOT).parse(info.value) }.getOrNull()
    }
}

/** The date as dd/MM/yyyy, or the server's text when it can't be read. */
fun DateInfo?.toBrazilianDate(): String {
    if (this == null) return ""
    return DateInfo.parse(this)?.let { SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(it) } ?: value
}
