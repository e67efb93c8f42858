/*
 * Builds analytics for the goal details screen: one State and nine button actions. Each action
 * goes through a private helper that attaches that State.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsDetailsAnalytics {

    fun getDetailsState() = MyGoalsAnalytics.createState("ConsultaMeta")

    /**
     * Adding a button only needs a new key, since the helper supplies the State and the session
     * id.
     */
    private fun createAction(valueKeyId: String) = MyGoalsAnalytics.createAction(
        valueKeyId,
        getDetailsState()
    )

    fun getBackAction() = createAction("VoltarConsultaMeta")

    fun getFaqAction() = createAction("FAQConsultaMeta")

    fun getSaveMoneyAction() = createAction("GuardarDinheiroConsultaMeta")

    fun getEditAction() = createAction("EditarMetaConsultaMeta")

    fun getWithdrawAction() = createAction("ResgatarDinheiroConsultaMeta")

    fun getDeleteGoalAction() = createAction("ExcluirMetaConsultaMeta")

    fun getSetGoalAction() = createAction("DefinirMetaConsultaMeta")

    fun getSetReminderAction() = createAction("DefinirLembreteConsultaMeta")

    fun getEnableReminderButtonAction() = createAction("HabilitarBotaoLembrete")

}
