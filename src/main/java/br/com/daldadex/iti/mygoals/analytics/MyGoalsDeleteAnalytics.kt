/*
 * Builds analytics for deleting a goal across two screens. The delete screen has back-arrow,
 * back-button and delete actions. The confirmation screen has a back-to-goals action, which must
 * use the confirmation State rather than the delete one.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsDeleteAnalytics {

    fun getDeleteState() = MyGoalsAnalytics.createState("ExclusaoDaMeta")

    fun getBackArrowAction() = MyGoalsAnalytics.createAction(
        "VoltarSetaExcluirMeta",
        getDeleteState()
    )

    fun getBackButtonAction() = MyGoalsAnalytics.createAction(
        "VoltarBotaoExcluirMeta",
        getDeleteState()
    )

    fun getDeleteAction() = MyGoalsAnalytics.createAction(
        "ExcluirAMeta",
        getDeleteState()
    )

    fun getConfirmationState() =
        MyGoalsAnalytics.createState("ConfirmacaoExclusao")

    fun getBackToGoalsAction() = MyGoalsAnalytics.createAction(
        "VoltarMetasConfirmacaoExclusaoMeta",
        getConfirmationState()
    )

}
