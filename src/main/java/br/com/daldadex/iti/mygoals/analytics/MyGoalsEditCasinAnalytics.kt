/*
 * Builds analytics for editing how much to save now: the screen State plus back and save actions
 * that share it.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsEditCasinAnalytics {

    fun getState() = MyGoalsAnalytics.createState("EditarQuantoQuerGuardarAgora")

    private fun createAction(valueKeyId: String) = MyGoalsAnalytics.createAction(
        valueKeyId,
        getState()
    )

    fun getBackAction() = createAction("VoltarEditarQuantoQuerGuardarAgora")

    fun getSaveAction() = createAction("SalvarEditarQuantoQuerGuardarAgora")

}
