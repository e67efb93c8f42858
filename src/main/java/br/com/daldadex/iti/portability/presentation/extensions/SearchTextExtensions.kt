package br.com.daldadex.iti.portability.presentation.extensions

/** A bank name as the search compares it: letters, digits and single spaces only. */
fun String.toSearchText(): String =
    filter { it.isLetterOrDigit() || it.isWhitespace() }.replace(Regex("\\s+"), " ").trim()
