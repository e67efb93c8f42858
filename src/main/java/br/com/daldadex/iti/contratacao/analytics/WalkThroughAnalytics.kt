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
                    nameId = "VoltarMenuManual$backIndex",
                    state = createState(stateId = "$page$index")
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
                    nameId = "Anterior$page${previousIndex(index)}",
                    state = createState(stateId = "$page$index")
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
                    nameId = "Proximo$page${formatIndex(index)}",
                    state = createState(stateId = "$page$index")
                )
            }

    private fun previousIndex(index: String) =
        if (index.isEmpty().not()) "0${index.toInt() - 1}" else "01"

    private fun formatIndex(index: String) =
        if (index.isEmpty().not()) "0${index.toInt()}" else "01"

    fun getState(page: String, index: String): State =
        AccreditationAnalytics
            .instance
            .run {
                createState(stateId = "$page$index")
            }
}
