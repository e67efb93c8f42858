package br.com.daldadex.iti.mybusiness.data.extensions

/**
 * Whether two timestamps of the backend ("yyyy-MM-dd'T'HH:mm:ss…" or "yyyy-MM-dd HH:mm…") fall on the same day.
 */
fun String?.isSameDate(other: String?): Boolean =
    this != null && other != null && datePart() == other.datePart()

private fun String.datePart() = substringBefore('T').substringBefore(' ')
