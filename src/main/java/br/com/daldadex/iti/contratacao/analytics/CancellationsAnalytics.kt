/*
 * Top-level state and back and detail actions for the "Meus cancelamentos" list screen. Unlike
 * most page names here, this one contains a space.
 */
package br.com.daldadex.iti.contratacao.analytics

fun cancellationsState() = AccreditationAnalytics.createState(pageName = "Meus cancelamentos")

fun backFromCancellationsAction() =
    AccreditationAnalytics.createAction(
        valueKeyId = "VoltarDetalhePedido",
        pageName = cancellationsState()
    )

fun accessCancellationDetailAction() =
    AccreditationAnalytics.createAction(
        valueKeyId = "AcessarDetalhe",
        pageName = cancellationsState()
    )
