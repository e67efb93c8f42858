/*
 * Top-level functions, not members of an object, give the cancellation details screen its state
 * and its back, expand and collapse actions.
 */
package br.com.daldadex.iti.contratacao.analytics

fun cancellationDetailsState() =
    AccreditationAnalytics.createState(pageName = "DetalheCancelamentoMaquinaADQ")

/**
 * The key "VoltarDetalhePedido" is also used by backFromCancellationsAction, so the State tells
 * the two apart.
 */
fun backFromCancellationDetailsAction() = AccreditationAnalytics.createAction(
    valueKeyId = "VoltarDetalhePedido",
    pageName = cancellationDetailsState()
)

fun expandCancellationStatusAction() = AccreditationAnalytics.createAction(
    valueKeyId = "ExpandirStatusCancelamento",
    pageName = cancellationDetailsState()
)

fun collapseCancellationStatusAction() = AccreditationAnalytics.createAction(
    valueKeyId = "RecolherStatusCancelamento",
    pageName = cancellationDetailsState()
)
