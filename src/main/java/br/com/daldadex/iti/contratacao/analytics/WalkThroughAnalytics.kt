/*
 * Builds walkthrough analytics events by asking AccreditationAnalytics.instance for Actions and
 * States. Every screen's State name is the page joined to its index. The previous and next keys
 * add a zero-prefixed index to that name.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object WalkThroughAnalytics {
    fun backToMenuManual(
        page: String,
        index: String,
        backIndex: String
    ): Action =
        AccreditationAnalytics
            .instance
            .run {
                createAction(
                    valueKeyId = "VoltarMenuManual$backIndex",
                    pageName = createState(pageName = "$page$index")
                )
            }

    fun previousScreen(
        page: String,
        index: String
    ): Action =
        AccreditationAnalytics
            .instance
            .run {
                createAction(
                    valueKeyId = "Anterior$page${previousIndex(index)}",
                    pageName = createState(pageName = "$page$index")
                )
            }

    fun nextScreen(
        page: String,
        index: String
    ): Action =
        AccreditationAnalytics
            .instance
            .run {
                createAction(
                    valueKeyId = "Proximo$page${formatIndex(index)}",
                    pageName = createState(pageName = "$page$index")
                )
            }

    /**
     * A non-empty index is parsed, reduced by one and prefixed with "0": "03" gives "02". An empty
     * index gives "01", and a non-numeric index makes toInt throw NumberFormatException.
     */
    private fun previousIndex(index: String) =
        if (index.isEmpty().not()) "0${index.toInt() - 1}" else "01"

    /**
     * The index is parsed and prefixed with "0", so "3" and "03" both give "03". An empty index
     * gives "01".
     */
    private fun formatIndex(index: String) =
        if (index.isEmpty().not()) "0${index.toInt()}" else "01"

    fun getState(page: String, index: String): State =
        AccreditationAnalytics
            .instance
            .run {
                createState(pageName = "$page$index")
            }
}
