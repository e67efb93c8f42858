package br.com.daldadex.iti.pix.insert.key.tracker

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object PixInsertKeyAnalytics {

    /**
     * Builds the tracked state from the page path; an empty [prefix] is left out of the path.
     */
    fun buildState(prefix: String = "", pageName: String, subsection1: String = ""): State {
        val pages = if (prefix.isNotEmpty()) {
            listOf(prefix, pageName, subsection1)
        }
        else {
            // An empty subsection1 still stays in the list as a blank entry.
            listOf(pageName, subsection1)
        }
        return State(pages, "PF")
    }
}
