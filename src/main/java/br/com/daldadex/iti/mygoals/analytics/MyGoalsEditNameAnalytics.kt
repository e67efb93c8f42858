/*
 * Builds analytics for editing a goal's name: the screen State and its back and save actions.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsEditNameAnalytics {

    fun getState() = MyGoalsAnalytics.createState("EditarNomeDaMeta")

    private fun createAction(valueKeyId: String) = MyGoalsAnalytics.createAction(
        valueKeyId,
        getState()
    )

    fun getBackAction() = createAction("VoltarEditarNomeDaMeta")

    fun getSaveAction() = createAction("SalvarEditarNomeDaMeta")

}
