package br.com.daldadex.iti.openfinancecentral.utils

/**
 * State shared by the timeline's pages: the section (month) the last page ended in, so the next
 * page starts no second header for it.
 */
object UtilsConstants {
    var lastSectionName: String? = null

    fun reset() {
        lastSectionName = null
    }
}
