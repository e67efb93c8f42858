package br.com.daldadex.iti.mybusinessmanage.data.extensions

/**
 * Whether two timestamps of the backend ("yyyy-MM-dd'T'HH:mm:ss…" or "yyyy-MM-dd HH:mm…") fall on the same day.
 */
fun String?.isSameDay(other: String?): Boolean =
    this != null && other != null && datePart() == other.datePart()

private fun String.datePart() = substringBefore('T').substringBefore(' ')
