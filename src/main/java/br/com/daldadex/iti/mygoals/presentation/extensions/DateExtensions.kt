package br.com.daldadex.iti.mygoals.presentation.extensions

private val SERVER_DATE = Regex("""(\d{4})-(\d{2})-(\d{2}).*""")
private val SCREEN_DATE = Regex("""(\d{2})/(\d{2})/(\d{4})""")

/**
 * Turns a date between the server's form (yyyy-MM-dd, with or without time) and the screen's
 * (dd/MM/yyyy); any other text is kept, null becomes empty.
 */
fun String?.formatDate(): String {
    val date = this ?: return ""
    SERVER_DATE.matchEntire(date)?.destructured?.let { (year, month, day) -> return "$day/$month/$year" }
    SCREEN_DATE.matchEntire(date)?.destructured?.let { (day, month, year) -> return "$year-$month-$day" }
    return date
}

/**
 * The server date (yyyy-MM-dd) written in the given pattern, or the fallback when it does not parse.
 */
fun String.toFormattedDate(pattern: String, fallback: String): String = runCatching {
    val date = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).apply { isLenient = false }.parse(this)!!
    java.text.SimpleDateFormat(pattern, java.util.Locale("pt", "BR")).format(date)
}.getOrDefault(fallback)
